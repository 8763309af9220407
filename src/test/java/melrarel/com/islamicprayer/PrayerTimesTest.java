/*
 * Checks prayer times at two levels. Through HomeActivity's prayer screen it covers the time
 * labels, countdown, highlight colours, bell toggles and the timer after a resume. Directly
 * through PrayTime it compares results with reference timetables and with the one-seventh
 * high-latitude rule. The helper times builds a PrayTime with 12-hour output, Shafii Asr and the
 * one-seventh adjustment. The helper minutes turns an "hh:mm a" string into minutes since midnight
 * for the comparisons. Tests that change the default time zone rely on the @After method restoring
 * the zone captured in the field.
 */
package melrarel.com.islamicprayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import melrarel.com.islamicprayer.data.AppSettings;
import melrarel.com.islamicprayer.utils.PrayTime;
import melrarel.com.islamicprayer.utils.PrayerUtils;

@RunWith(RobolectricTestRunner.class)
public class PrayerTimesTest {

    /**
     * Captured when JUnit creates the instance for a test, before that test changes the default
     * zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private static ArrayList<String> times(int method, int year, int month, int day, double lat, double lng, double zone) {
        PrayTime prayTime = new PrayTime();
        prayTime.setTimeFormat(prayTime.Time12);
        prayTime.setCalcMethod(method);
        prayTime.setAsrJuristic(prayTime.Shafii);
        prayTime.setAdjustHighLats(prayTime.OneSeventh);
        Calendar date = Calendar.getInstance();
        // The helper takes 1-based months while Calendar months are 0-based; the time-of-day
        // fields keep the current time.
        date.set(year, month - 1, day);
        return prayTime.getPrayerTimes(date, lat, lng, zone);
    }

    private static int minutes(String time) throws Exception {
        Calendar cal = Calendar.getInstance();
        // Locale.ENGLISH makes the AM/PM marker parse whatever the default locale is.
        cal.setTime(new SimpleDateFormat("hh:mm a", Locale.ENGLISH).parse(time));
        return cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE);
    }

    private static void assertWithinTwoMinutes(String[] expected, ArrayList<String> actual) throws Exception {
        for (int i = 0; i < expected.length; i++) {
            // Allows up to 2 minutes of difference per time; the failure message shows the whole
            // computed list.
            assertTrue(expected[i] + " vs " + actual, Math.abs(minutes(expected[i]) - minutes(actual.get(i))) <= 2);
        }
    }

    @Test
    public void screenShowsStoredPlaceTimesCountdownAndNextPrayer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppSettings.setCalcMethodIndex(context, 3);
        // Places Asr (index 3) within the coming minute, so it is the next prayer with a countdown
        // of 00:00.
        Screens.makeDue(context, 3);
        HomeActivity activity = Screens.launch();
        Screens.tick();
        View screen = activity.getWindow().getDecorView();

        ArrayList<String> expected = PrayerUtils.getPrayertimes(context);
        // -1 stands for Sunset at index 4, which has no label; this keeps the array aligned with
        // the times list.
        int[] labels = {R.id.timeFajr, R.id.timeSunrise, R.id.timeZuhr, R.id.timeAsr, -1, R.id.timeMaghrib, R.id.timeIsha};
        for (int i = 0; i < labels.length; i++) {
            if (labels[i] != -1) {
                assertEquals(expected.get(i), Screens.text(screen, labels[i]));
            }
        }
        assertEquals("Asr " + expected.get(3), Screens.text(screen, R.id.lblPrayer));
        assertEquals("00:00", Screens.text(screen, R.id.lblTimeRemaining));
        assertTrue(Screens.text(screen, R.id.lblTimeSecond).matches("[0-5]\\d"));
        assertEquals(new SimpleDateFormat("dd MMM yyyy").format(new java.util.Date()), Screens.text(screen, R.id.lblDate));
        // Zuhr is shown in grey while Asr, the next prayer, takes the highlight colour.
        assertEquals(Color.parseColor("#828282"), ((TextView) screen.findViewById(R.id.timeZuhr)).getCurrentTextColor());
        assertEquals(Color.parseColor("#00968A"), ((TextView) screen.findViewById(R.id.timeAsr)).getCurrentTextColor());
    }

    @Test
    public void tappingARowTogglesItsBell() {
        HomeActivity activity = Screens.launch();
        Screens.tick();
        View bell = activity.findViewById(R.id.bellIsha);
        assertEquals(R.drawable.bell, shadowOf(bell.getBackground()).getCreatedFromResId());

        activity.findViewById(R.id.layoutIsha).performClick();
        // Isha's ringtone flag is stored at index 5, after the skipped Sunset, matching the times
        // list.
        assertFalse(AppSettings.getRingtoneEnable(activity, 5));
        assertEquals(R.drawable.ic_silent_bell, shadowOf(bell.getBackground()).getCreatedFromResId());

        activity.findViewById(R.id.layoutIsha).performClick();
        assertTrue(AppSettings.getRingtoneEnable(activity, 5));
        assertEquals(R.drawable.bell, shadowOf(bell.getBackground()).getCreatedFromResId());
    }

    @Test
    public void countdownTicksAgainWhenTheAppComesBack() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        Screens.idle();
        controller.pause().stop();
        // The seconds label is overwritten on the next line. Only a timer running again after this
        // restart and resume can set it back to two digits.
        controller.restart().resume();
        TextView seconds = (TextView) controller.get().findViewById(R.id.lblTimeSecond);
        seconds.setText("--");
        Screens.tick();
        assertTrue(seconds.getText().toString().matches("[0-5]\\d"));
    }

    /** Reference times from the adhan library (MWL for London, Umm al-Qura for Makkah), Sunset left out. */
    @Test
    public void matchesPublishedTimetables() throws Exception {
        assertWithinTwoMinutes(new String[]{"05:59 AM", "07:59 AM", "12:11 PM", "02:02 PM"},
                times(3, 2026, 1, 15, 51.5074, -0.1278, 0));
        ArrayList<String> makkah = times(4, 2026, 3, 20, 21.4225, 39.8262, 3);
        assertWithinTwoMinutes(new String[]{"05:09 AM", "06:25 AM", "12:28 PM", "03:53 PM"}, makkah);
        // Indices 5 and 6 are Maghrib and Isha, skipping Sunset at 4. The sublist is copied
        // because the helper takes an ArrayList.
        assertWithinTwoMinutes(new String[]{"06:32 PM", "08:02 PM"}, new ArrayList<>(makkah.subList(5, 7)));
        assertEquals(90, minutes(makkah.get(6)) - minutes(makkah.get(5)));
        assertEquals(Arrays.asList("Fajr", "Sunrise", "Dhuhr", "Asr", "Sunset", "Maghrib", "Isha"), new PrayTime().getTimeNames());
    }

    /** Oslo at midsummer: 18 degrees of twilight never comes, so a seventh of the night rules. */
    @Test
    public void highLatitudesTakeASeventhOfTheNight() throws Exception {
        ArrayList<String> oslo = times(3, 2026, 6, 21, 59.91, 10.75, 2);
        // Night length is 24 hours minus the day from Sunrise (index 1) to Sunset (index 4).
        int night = 24 * 60 - (minutes(oslo.get(4)) - minutes(oslo.get(1)));
        // Fajr must fall one seventh of the night before Sunrise, and Isha one seventh after
        // Sunset, each within 1 minute.
        assertEquals(night / 7.0, minutes(oslo.get(1)) - minutes(oslo.get(0)), 1);
        assertEquals(night / 7.0, minutes(oslo.get(6)) - minutes(oslo.get(4)), 1);
    }

    /** Late in the evening every time has passed: the countdown runs to tomorrow's Fajr. */
    @Test
    public void remainingTimeAfterIshaRunsToTomorrowsFajr() throws Exception {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Chooses a whole-hour offset that makes the local clock about 22:00. For example, at
        // 10:30 UTC, 22 - 10 - 0.5 = 11.5 rounds to 12.
        int offset = Math.round(22 - utc.get(Calendar.HOUR_OF_DAY) - utc.get(Calendar.MINUTE) / 60f);
        // Maps the offset into -12..11 without changing the local clock time: 12 becomes (48 % 24)
        // - 12 = -12, so GMT-12 is also at 22:30, one day earlier.
        offset = (offset + 36) % 24 - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
        Context context = RuntimeEnvironment.getApplication();
        // Longitude 15 times the offset puts the place on its zone's meridian, so solar noon falls
        // near 12:00 local and every prayer of the day has passed by 22:00.
        Screens.store(context, 21.4, 15 * offset, offset);

        ArrayList<String> times = PrayerUtils.getPrayertimes(context);
        Calendar fajr = Calendar.getInstance();
        // An hour of 24 or more rolls into the next day on a lenient Calendar, which gives
        // tomorrow's Fajr.
        fajr.set(Calendar.HOUR_OF_DAY, 24 + minutes(times.get(0)) / 60);
        fajr.set(Calendar.MINUTE, minutes(times.get(0)) % 60);
        fajr.set(Calendar.SECOND, 0);
        fajr.set(Calendar.MILLISECOND, 0);
        long remaining = PrayerUtils.getRemainingTime(context);
        assertEquals(fajr.getTimeInMillis() - System.currentTimeMillis(), remaining, 1000);
        assertEquals(0, PrayerUtils.getRecentPrayerIndex(context));
    }
}
