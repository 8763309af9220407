/*
 * Robolectric tests of the adhan chain. A boot broadcast schedules a repeating one-minute
 * AlarmSchedular tick. When Screens.makeDue has made a prayer due, firing that tick schedules an
 * AlarmReceiver alarm. Firing the AlarmReceiver alarm posts a notification naming the prayer and
 * its time, with a sound unless that prayer's bell is off. Screens supplies the launch, lookup and
 * idle helpers.
 */
package melrarel.com.islamicprayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import melrarel.com.islamicprayer.alarm.AlarmReceiver;
import melrarel.com.islamicprayer.alarm.AlarmSchedular;
import melrarel.com.islamicprayer.utils.PrayerUtils;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The shadow lets tests find scheduled alarms and fire them without waiting.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

    private ScheduledAlarm alarmFor(Class<?> receiver) {
        return Screens.alarmFor(context, receiver);
    }

    private void fire(ScheduledAlarm alarm) {
        alarms.fireAlarm(alarm);
        // Runs the main looper so the receivers started by the alarm finish before the checks.
        Screens.idle();
    }

    private Notification lastNotification() {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads notification id 0; the Maghrib check after Isha sees Maghrib, so each adhan
        // replaces the last one there.
        return shadowOf(nm).getNotification(0);
    }

    private String text(Notification notification, int id) {
        // Inflates the notification's custom view into a throwaway parent so its text can be read.
        return Screens.text(notification.contentView.apply(context, new FrameLayout(context)), id);
    }

    @Test
    public void bootStartsTheMinuteTickThatPostsTheDuePrayersAdhan() throws Exception {
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Screens.idle();
        ScheduledAlarm tick = alarmFor(AlarmSchedular.class);
        // The tick repeats every 60,000 ms.
        assertEquals(60 * 1000, tick.interval);

        // Index 2 is Dhuhr in the seven-time list.
        Screens.makeDue(context, 2);
        fire(tick);
        fire(alarmFor(AlarmReceiver.class));

        Notification notification = lastNotification();
        assertEquals("Dhuhr at " + PrayerUtils.getPrayertimes(context).get(2), text(notification, R.id.tvTitle));
        // The ringtone setting is at its default index 0, which Utils.getAlarmSound maps to the
        // device ringtone.
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE), notification.sound);
    }

    /** Isha's row is the sixth bell (5) but the seventh time (6). */
    @Test
    public void ishaBellOffSilencesIshaButNotMaghrib() throws Exception {
        HomeActivity activity = Screens.launch();
        Screens.tick();
        // Tapping Isha's row turns its bell off.
        activity.findViewById(R.id.layoutIsha).performClick();

        Screens.makeDue(context, 6);
        fire(alarmFor(AlarmSchedular.class));
        fire(alarmFor(AlarmReceiver.class));
        assertEquals("Isha at " + PrayerUtils.getPrayertimes(context).get(6), text(lastNotification(), R.id.tvTitle));
        // A null sound means the notification is silent.
        assertNull(lastNotification().sound);

        Screens.makeDue(context, 5);
        fire(alarmFor(AlarmSchedular.class));
        fire(alarmFor(AlarmReceiver.class));
        assertEquals("Maghrib at " + PrayerUtils.getPrayertimes(context).get(5), text(lastNotification(), R.id.tvTitle));
        // Maghrib still rings, so the toggle did not spill over onto the neighbouring row.
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE), lastNotification().sound);
    }
}
