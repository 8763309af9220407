/*
 * Robolectric tests of the launcher. Startup should store the last GPS fix with the device's UTC
 * offset, show that place's prayer times, schedule the one-minute AlarmSchedular alarm and add a
 * banner, and a later fix should replace the stored place. Menu navigation is checked through the
 * Hisnul list into an entry and back again. That navigation must leave no cursor or database
 * unclosed.
 */
package melrarel.com.islamicprayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowCloseGuard;

import java.util.ArrayList;
import java.util.TimeZone;

import melrarel.com.islamicprayer.alarm.AlarmSchedular;
import melrarel.com.islamicprayer.location.LocationData;
import melrarel.com.islamicprayer.location.LocationStore;
import melrarel.com.islamicprayer.utils.PrayerUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Builds a GPS fix at the given coordinates, stamped with the current time.
     */
    private static Location location(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void startSavesLocationShowsPrayerTimesAndStartsAlarms() {
        Context context = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Seeded before launch, so onCreate finds it through getLastKnownLocation.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(51.5, -0.12));

        HomeActivity activity = Screens.launch();

        LocationData ld = LocationStore.getLocationData(activity);
        assertEquals(51.5, ld.getLatitude(), 1e-9);
        assertEquals(-0.12, ld.getLongnitude(), 1e-9);
        // Uses the same hours formula as HomeActivity.onLocationChanged.
        assertEquals(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000d, ld.getTimeZone(), 1e-9);
        assertEquals("Prayer Time", activity.getActionBar().getTitle());
        // The screen must show the same strings PrayerUtils computes for the stored place.
        assertEquals(PrayerUtils.getPrayertimes(activity).get(0), Screens.text(activity.getWindow().getDecorView(), R.id.timeFajr));
        assertEquals(PrayerUtils.getPrayertimes(activity).get(6), Screens.text(activity.getWindow().getDecorView(), R.id.timeIsha));

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The earliest pending alarm must be the repeating AlarmSchedular tick.
        ScheduledAlarm repeating = shadowOf(am).peekNextScheduledAlarm();
        assertEquals(60 * 1000, repeating.interval);
        assertEquals(AlarmSchedular.class.getName(), shadowOf(repeating.operation).getSavedIntent().getComponent().getClassName());

        LinearLayout banner = (LinearLayout) activity.findViewById(R.id.addLayout);
        // The banner is recognised by a content description equal to C.ad_unit_id on the layout's
        // first child.
        assertEquals(C.ad_unit_id, ((AdView) banner.getChildAt(0)).getContentDescription());

        // a later fix replaces the stored place
        shadowOf(lm).simulateLocation(location(21.42, 39.83));
        // Runs the main looper so the simulated fix reaches onLocationChanged.
        Screens.idle();
        assertEquals(21.42, LocationStore.getLocationData(activity).getLatitude(), 1e-9);
    }

    @Test
    public void menuOpensHisnulListThenAnEntryAndBackReturnsToTheList() {
        HomeActivity activity = Screens.launch();
        // Clears earlier records, so only leaks during the Hisnul navigation count.
        ShadowCloseGuard.reset();
        Screens.open(activity, Screens.HISNUL);
        assertEquals("Hisnul", activity.getActionBar().getTitle());
        assertEquals(6, Screens.list(activity).getCount());
        // List rows carry their number before the title.
        assertEquals("1.  When waking up", Screens.text(Screens.row(activity, 0), R.id.txtTitleEng));

        Screens.click(activity, 0);
        assertEquals("When waking up", activity.getActionBar().getTitle());
        assertEquals(2, Screens.list(activity).getCount());
        assertTrue(Screens.text(Screens.row(activity, 1), R.id.txtTitleEng).startsWith("All praise is for Allah who restored my health"));
        assertTrue(Screens.text(Screens.row(activity, 1), R.id.txtTitleArabic).startsWith("الْحَمْدُ لِلَّهِ الَّذِي عَافَانِي"));

        // Pops the entry that replaceFragment put on the back stack.
        activity.onBackPressed();
        Screens.idle();
        assertEquals("Hisnul", activity.getActionBar().getTitle());
        assertEquals(6, Screens.list(activity).getCount());
        // each screen closed its cursor and database
        assertEquals(new ArrayList<Throwable>(), ShadowCloseGuard.getErrors());
    }
}
