/*
 * Robolectric tests for the Qibla and Hijri calendar screens. The Qibla test adds an orientation
 * sensor, stores a London location and opens the screen. It reads the bearing text, then sends one
 * sensor event and checks how the needle and dial turn. The calendar test compares the month
 * title, the day cells and the converted date with the JDK's HijrahDate. It also taps days, a
 * weekday header and the next-month button. The helper cell finds a grid cell by its text and
 * returns null when no cell shows that text.
 */
package melrarel.com.islamicprayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class QiblaCalendarTest {

    @Test
    public void qiblaShowsTheBearingAndTheCompassTurnsDialAndNeedle() {
        Context context = RuntimeEnvironment.getApplication();
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Without an orientation sensor the shadow SensorManager offers none for the screen to
        // listen to.
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        HomeActivity activity = Screens.launch();
        Screens.store(activity, 51.5074, -0.1278, 0);
        Screens.open(activity, Screens.QIBLA);

        // 119 is the clockwise bearing from London to the Kaaba, computed by the Jitl stub.
        assertEquals("Qibla Direction 119°", Screens.text(activity.getWindow().getDecorView(), R.id.tvQuibla));
        View needle = activity.findViewById(R.id.imvNiddle);
        assertEquals(119, needle.getRotation(), 0);

        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sm.getDefaultSensor(Sensor.TYPE_ORIENTATION)).setValues(new float[]{30.4f, 0, 0}).build());
        // With a heading of 30.4 degrees, the needle shows 119 - 30 = 89, so the heading counts as
        // a whole 30 degrees. The dial turns the opposite way, to -30.
        assertEquals(89, needle.getRotation(), 0);
        assertEquals(-30, activity.findViewById(R.id.imvQibla).getRotation(), 0);
    }

    /** The cell that shows the given text in the month grid (rows after the header and line). */
    private static View cell(HomeActivity activity, String text) {
        LinearLayout grid = (LinearLayout) activity.findViewById(R.id.layoutCalender);
        for (int r = 0; r < grid.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                ViewGroup cell = (ViewGroup) row.getChildAt(c);
                TextView tv = (TextView) cell.getChildAt(cell.getChildCount() - 1);
                if (tv.getText().toString().equals(text)) {
                    return cell;
                }
            }
        }
        return null;
    }

    private static String gregorian(HijrahDate date, int day) {
        // Converts the Hijri day to an ISO date and formats it in the default zone and locale, in
        // the same form as the screen's date label.
        LocalDate local = LocalDate.from(date.with(ChronoField.DAY_OF_MONTH, day));
        return new SimpleDateFormat("MMM dd yyyy").format(Date.from(local.atStartOfDay(ZoneId.systemDefault()).toInstant()));
    }

    @Test
    public void calendarShowsTheHijriMonthMovesAndConvertsATappedDay() {
        HomeActivity activity = Screens.launch();
        Screens.open(activity, Screens.CALENDAR);
        View screen = activity.getWindow().getDecorView();
        HijrahDate today = HijrahDate.now();
        DateTimeFormatter month = DateTimeFormatter.ofPattern("MMMM");

        assertEquals(month.format(today) + " " + today.get(ChronoField.YEAR), Screens.text(screen, R.id.tvMonthYear));
        // The month's last day has a cell, and the number one past it has none.
        assertNotNull(cell(activity, String.valueOf(today.lengthOfMonth())));
        assertNull(cell(activity, String.valueOf(today.lengthOfMonth() + 1)));
        // Only today's cell has two children, so today is marked.
        assertEquals(2, ((ViewGroup) cell(activity, String.valueOf(today.get(ChronoField.DAY_OF_MONTH)))).getChildCount());
        assertEquals(gregorian(today, today.get(ChronoField.DAY_OF_MONTH)), Screens.text(screen, R.id.tvDate));

        activity.findViewById(R.id.btn_right).performClick();
        HijrahDate next = today.plus(1, ChronoUnit.MONTHS);
        assertEquals(month.format(next) + " " + next.get(ChronoField.YEAR), Screens.text(screen, R.id.tvMonthYear));
        // Moving to another month selects its first day.
        assertEquals(gregorian(next, 1), Screens.text(screen, R.id.tvDate));

        cell(activity, "10").performClick();
        assertEquals(gregorian(next, 10), Screens.text(screen, R.id.tvDate));
        // Tapping a weekday header leaves the selected date unchanged.
        cell(activity, "FRI").performClick();
        assertEquals(gregorian(next, 10), Screens.text(screen, R.id.tvDate));

        // three lunar years on, whatever the Gregorian months between: no month skipped or repeated
        for (int i = 1; i < 36; i++) {
            activity.findViewById(R.id.btn_right).performClick();
        }
        HijrahDate later = today.plus(36, ChronoUnit.MONTHS);
        assertEquals(month.format(later) + " " + later.get(ChronoField.YEAR), Screens.text(screen, R.id.tvMonthYear));
    }
}
