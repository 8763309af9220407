/*
 * Robolectric tests for the settings screen. Each test opens the screen from HomeActivity's menu
 * and taps a row. It then works the resulting AlertDialog through its shadow or checks the alarm,
 * notification or intent the row produces. The helper openDialog relies on the tapped row showing
 * a new dialog, which becomes Robolectric's latest. The helper press idles the looper after a
 * button click, so the handler's posted work is done before the asserts.
 */
package melrarel.com.islamicprayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import melrarel.com.islamicprayer.alarm.AlarmReceiver;
import melrarel.com.islamicprayer.data.AppSettings;
import melrarel.com.islamicprayer.utils.PrayerUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static AlertDialog openDialog(HomeActivity activity, int row) {
        activity.findViewById(row).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        Screens.idle();
    }

    @Test
    public void ringtoneDialogPreviewsThenOkSavesAndCancelKeeps() {
        // Gives every media source a 1000 ms duration and no preparation delay, so a ringtone
        // preview through MediaPlayer can play under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        HomeActivity activity = Screens.launch();
        Screens.open(activity, Screens.SETTINGS);
        assertEquals("Settings", activity.getActionBar().getTitle());

        AlertDialog dialog = openDialog(activity, R.id.layoutRingtone);
        assertEquals("Ringtone", shadowOf(dialog).getTitle());
        // Picking an item only previews it; the choice is saved when OK is pressed.
        shadowOf(dialog).clickOnItem(3);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(3, AppSettings.getSelectedRingtoneIndex(activity));
        assertEquals(C.RINGTONE_NAME[3], Screens.text(activity.getWindow().getDecorView(), R.id.txtRingtone));

        dialog = openDialog(activity, R.id.layoutRingtone);
        shadowOf(dialog).clickOnItem(5);
        // Cancel after picking item 5 keeps the saved index at 3.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, AppSettings.getSelectedRingtoneIndex(activity));
    }

    @Test
    public void calculationMethodOkChangesThePrayerTimes() {
        HomeActivity activity = Screens.launch();
        // Makkah at UTC+3, where method 4 gives the fixed 90-minute Isha checked below.
        Screens.store(activity, 21.4225, 39.8262, 3);
        Screens.open(activity, Screens.SETTINGS);

        AlertDialog dialog = openDialog(activity, R.id.layoutCalcMethod);
        assertEquals("Calculation Method", shadowOf(dialog).getTitle());
        shadowOf(dialog).clickOnItem(4);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(4, AppSettings.getCalcMethodIndex(activity));
        assertEquals(C.CALCULATION_METHODS_STRING[4], Screens.text(activity.getWindow().getDecorView(), R.id.txtCalcMethod));

        Screens.open(activity, Screens.PRAYER_TIME);
        ArrayList<String> times = PrayerUtils.getPrayertimes(activity);
        assertEquals(times.get(6), Screens.text(activity.getWindow().getDecorView(), R.id.timeIsha));
        // Umm al-Qura: Isha 90 minutes after Maghrib
        String[] maghrib = times.get(5).split("[: ]");
        String[] isha = times.get(6).split("[: ]");
        // Splitting on a colon or space gives hour, minute and marker. The modulo 12 makes 12
        // count as 0. For example, 06:32 PM and 08:02 PM give (8 - 6) * 60 + 2 - 32 = 90. Both
        // times must be in the same half of the day.
        assertEquals(90, (Integer.parseInt(isha[0]) % 12 - Integer.parseInt(maghrib[0]) % 12) * 60
                + Integer.parseInt(isha[1]) - Integer.parseInt(maghrib[1]));
    }

    @Test
    public void testAdanRateAndShare() {
        HomeActivity activity = Screens.launch();
        Screens.open(activity, Screens.SETTINGS);
        activity.findViewById(R.id.layoutTestAdan).performClick();
        ShadowAlarmManager.ScheduledAlarm alarm = Screens.alarmFor(activity, AlarmReceiver.class);
        // The test alarm must be scheduled in the future and at most one second ahead.
        long delay = alarm.triggerAtTime - System.currentTimeMillis();
        assertTrue(delay > 0 && delay <= 1000);
        assertEquals("Test Adan will be shown after 2 sec.", ShadowToast.getTextOfLatestToast());
        // Firing the alarm delivers its intent to AlarmReceiver; idle() then runs what it posted.
        shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).fireAlarm(alarm);
        Screens.idle();
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(nm).getNotification(0);
        // The notification's RemoteViews are inflated into a throwaway FrameLayout so that its
        // title text can be read.
        assertTrue(Screens.text(notification.contentView.apply(activity, new FrameLayout(activity)), R.id.tvTitle).startsWith("Test Adan at "));
        assertTrue(notification.sound != null);

        activity.findViewById(R.id.layoutRate).performClick();
        // Each started activity is taken in order, so the share check sees only the intent started
        // after it.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=melrarel.com.islamicprayer", rate.getDataString());

        activity.findViewById(R.id.layoutShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=melrarel.com.islamicprayer"));
    }
}
