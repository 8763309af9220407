/*
 * Test helpers shared by the screen tests. They launch HomeActivity, open its menu entries and
 * flush the main looper. They store a location, and they find a scheduled alarm, the screen's list
 * and a row's text. Most helpers end with idle(), so the work posted by an action has run before
 * the caller asserts.
 */
package melrarel.com.islamicprayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import melrarel.com.islamicprayer.location.LocationData;
import melrarel.com.islamicprayer.location.LocationStore;
import melrarel.com.islamicprayer.utils.PrayerUtils;

/** Drives the app as a user does: HomeActivity, its menu, the main looper. */
class Screens {

    /**
     * Menu positions, passed to clickMenuItem as item ids.
     */
    static final int PRAYER_TIME = 0, QIBLA = 1, QURAN = 2, CALENDAR = 3, SETTINGS = 4, NAMES = 5,
            HISNUL = 6, NEAREST_PLACE = 7, WALLPAPER = 8;

    static HomeActivity launch() {
        // setup() takes the activity through create, start and resume; idle() then runs whatever
        // it posted.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return activity;
    }

    static void open(HomeActivity activity, int menuItem) {
        shadowOf(activity).clickMenuItem(menuItem);
        idle();
    }

    /** Lets the prayer screen's one-second timer post its refresh, then runs it. */
    static void tick() {
        try {
            Thread.sleep(150);
        } catch (InterruptedException e) {
            // Wraps the interrupt as unchecked so callers need no throws clause.
            throw new RuntimeException(e);
        }
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void store(Context context, double lat, double lng, double timeZone) {
        LocationData ld = new LocationData();
        ld.setLatitude(lat);
        ld.setLongnitude(lng);
        ld.setTimeZone(timeZone);
        LocationStore.setLocationData(context, ld);
    }

    /**
     * Stores a place whose UTC offset puts the prayer at index within the coming minute (the
     * offset only shifts the computed times).
     */
    static void makeDue(Context context, int index) throws Exception {
        // After second 45, waits for the next minute to begin; for example, at second 50 it sleeps
        // 11 s. The shift is then computed well inside a single minute.
        int second = Calendar.getInstance().get(Calendar.SECOND);
        if (second > 45) {
            Thread.sleep((61 - second) * 1000L);
        }
        // Stores offset 0 first, so the prayer time read on the next lines is unshifted.
        store(context, 51.5, -0.12, 0);
        Calendar at = Calendar.getInstance();
        at.setTime(new SimpleDateFormat("hh:mm a", Locale.ENGLISH).parse(PrayerUtils.getPrayertimes(context).get(index)));
        Calendar now = Calendar.getInstance();
        // Minutes from the prayer to one minute from now. For example, now 14:20 and prayer 15:05
        // give 860 + 1 - 905 = -44, stored as -44/60 hours; the shift may be negative or
        // fractional.
        int shift = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE) + 1
                - at.get(Calendar.HOUR_OF_DAY) * 60 - at.get(Calendar.MINUTE);
        store(context, 51.5, -0.12, shift / 60.0);
    }

    static ScheduledAlarm alarmFor(Context context, Class<?> receiver) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Returns the first alarm whose PendingIntent targets the receiver class, and fails the
        // test if there is none.
        for (ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName())) {
                return alarm;
            }
        }
        throw new AssertionError("no alarm for " + receiver);
    }

    static ListView list(HomeActivity activity) {
        return (ListView) activity.findViewById(R.id.listView);
    }

    /** Row position of the screen's list, laid out as the list would. */
    static View row(HomeActivity activity, int position) {
        ListView list = list(activity);
        // A null convertView makes the adapter build a new row.
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static void click(HomeActivity activity, int position) {
        ListView list = list(activity);
        // Passes the row as the clicked view and the position as both the position and the id.
        list.performItemClick(row(activity, position), position, position);
        idle();
    }
}
