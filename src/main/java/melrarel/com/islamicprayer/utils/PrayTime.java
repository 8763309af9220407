package melrarel.com.islamicprayer.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * Prayer times from the sun's position: its declination and the equation of time for the date
 * give solar noon, and hour angles give the times at which the sun stands at a twilight angle
 * below the horizon or at Asr's shadow length.
 */
public class PrayTime {

    public final int Time12 = 1;
    /** Asr when an object's shadow exceeds its noon shadow by its own length. */
    public final int Shafii = 1;
    public final int OneSeventh = 1;

    /**
     * By index in C.CALCULATION_METHODS_STRING: Fajr angle, Maghrib angle (0: at sunset), Isha
     * angle, or minutes after Maghrib where the angle is 0.
     */
    private static final double[][] METHODS = {
            {16, 4, 14, 0},       // Ithna Ashari
            {18, 0, 18, 0},       // Karachi
            {15, 0, 15, 0},       // ISNA
            {18, 0, 17, 0},       // MWL
            {18.5, 0, 0, 90},     // Umm al-Qura
            {19.5, 0, 17.5, 0},   // Egypt
            {17.7, 4.5, 14, 0}};  // Tehran

    private static final double SUNRISE_ANGLE = 0.833;

    private int timeFormat = 0;
    private double[] method = METHODS[0];
    private int asrShadow = Shafii;
    private int adjustHighLats = 0;
    private int[] offsets = new int[7];

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setCalcMethod(int index) {
        method = METHODS[index];
    }

    public void setAsrJuristic(int shadowLength) {
        asrShadow = shadowLength;
    }

    public void setAdjustHighLats(int adjustHighLats) {
        this.adjustHighLats = adjustHighLats;
    }

    /** Minutes added to each of the seven times, in the order of getTimeNames(). */
    public void tune(int[] offsets) {
        this.offsets = offsets;
    }

    public ArrayList<String> getTimeNames() {
        return new ArrayList<>(Arrays.asList("Fajr", "Sunrise", "Dhuhr", "Asr", "Sunset", "Maghrib", "Isha"));
    }

    /**
     * Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib and Isha on the given date, at the given place
     * and UTC offset in hours; "-----" where the sun never reaches the needed angle.
     */
    public ArrayList<String> getPrayerTimes(Calendar date, double lat, double lng, double timeZone) {
        double jDate = julianDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1,
                date.get(Calendar.DAY_OF_MONTH)) - lng / (15 * 24);
        // local solar hours, refined twice from rough guesses
        double[] times = {5, 6, 12, 13, 18, 18, 18};
        for (int i = 0; i < 2; i++) {
            times = computeTimes(jDate, lat, times);
        }
        if (method[3] > 0) {
            times[6] = times[5] + method[3] / 60;
        }
        if (adjustHighLats == OneSeventh) {
            double portion = (24 - (times[4] - times[1])) / 7;
            if (Double.isNaN(times[0]) || times[1] - times[0] > portion) {
                times[0] = times[1] - portion;
            }
            if (method[3] == 0 && (Double.isNaN(times[6]) || times[6] - times[4] > portion)) {
                times[6] = times[4] + portion;
            }
        }
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < times.length; i++) {
            result.add(format(times[i] + timeZone - lng / 15 + offsets[i] / 60.0));
        }
        return result;
    }

    private double[] computeTimes(double jDate, double lat, double[] t) {
        double maghribAngle = method[1] > 0 ? method[1] : SUNRISE_ANGLE;
        return new double[]{
                noon(jDate, t[0]) - hourAngle(jDate, t[0], lat, method[0]),
                noon(jDate, t[1]) - hourAngle(jDate, t[1], lat, SUNRISE_ANGLE),
                noon(jDate, t[2]),
                noon(jDate, t[3]) + asrHourAngle(jDate, t[3], lat),
                noon(jDate, t[4]) + hourAngle(jDate, t[4], lat, SUNRISE_ANGLE),
                noon(jDate, t[5]) + hourAngle(jDate, t[5], lat, maghribAngle),
                noon(jDate, t[6]) + hourAngle(jDate, t[6], lat, method[2])};
    }

    /** Solar noon in local mean solar hours, for the sun's position at hour t. */
    private double noon(double jDate, double t) {
        return fixHours(12 - sun(jDate + t / 24)[1]);
    }

    /** Hours from noon until the sun's centre stands the given angle below the horizon. */
    private double hourAngle(double jDate, double t, double lat, double angle) {
        double decl = sun(jDate + t / 24)[0];
        double cos = (-dsin(angle) - dsin(decl) * dsin(lat)) / (dcos(decl) * dcos(lat));
        return Math.toDegrees(Math.acos(cos)) / 15;
    }

    /** Hours from noon until a shadow is asrShadow lengths longer than at noon. */
    private double asrHourAngle(double jDate, double t, double lat) {
        double decl = sun(jDate + t / 24)[0];
        double altitude = Math.toDegrees(Math.atan(1 / (asrShadow + Math.tan(Math.toRadians(Math.abs(lat - decl))))));
        return hourAngle(jDate, t, lat, -altitude);
    }

    /** The sun's declination in degrees and the equation of time in hours at a Julian date. */
    private static double[] sun(double jd) {
        double d = jd - 2451545.0;
        double g = fixAngle(357.529 + 0.98560028 * d);
        double q = fixAngle(280.459 + 0.98564736 * d);
        double l = fixAngle(q + 1.915 * dsin(g) + 0.020 * dsin(2 * g));
        double e = 23.439 - 0.00000036 * d;
        double ra = fixHours(Math.toDegrees(Math.atan2(dcos(e) * dsin(l), dcos(l))) / 15);
        double eqt = q / 15 - ra;
        eqt -= 24 * Math.round(eqt / 24);
        return new double[]{Math.toDegrees(Math.asin(dsin(e) * dsin(l))), eqt};
    }

    private static double julianDate(int year, int month, int day) {
        if (month <= 2) {
            year -= 1;
            month += 12;
        }
        double a = Math.floor(year / 100.0);
        double b = 2 - a + Math.floor(a / 4);
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5;
    }

    private String format(double time) {
        if (Double.isNaN(time)) {
            return "-----";
        }
        int minutes = (int) Math.floor(fixHours(time + 0.5 / 60) * 60);
        int hours = minutes / 60;
        if (timeFormat == Time12) {
            return String.format(Locale.ENGLISH, "%02d:%02d %s", (hours + 11) % 12 + 1, minutes % 60, hours < 12 ? "AM" : "PM");
        }
        return String.format(Locale.ENGLISH, "%02d:%02d", hours, minutes % 60);
    }

    private static double fixAngle(double a) {
        return a - 360 * Math.floor(a / 360);
    }

    private static double fixHours(double h) {
        return h - 24 * Math.floor(h / 24);
    }

    private static double dsin(double d) {
        return Math.sin(Math.toRadians(d));
    }

    private static double dcos(double d) {
        return Math.cos(Math.toRadians(d));
    }
}
