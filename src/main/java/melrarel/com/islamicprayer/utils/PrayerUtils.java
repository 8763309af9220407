/*
 * Computes today's prayer times for the stored location and settings, and derives from them which
 * time comes next, which one starts within a minute, and how long until the next one.
 * getPrayertimes is the single source: each other public method calls it, parses every 12-hour
 * "hh:mm a" string, and moves the parsed time onto today's date with setDateToCurrent before
 * comparing it with the current time. Parse or lookup failures are swallowed and turned into
 * fallback values: index 0, index -1 or 0 ms.
 */
package melrarel.com.islamicprayer.utils;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import melrarel.com.islamicprayer.data.AppSettings;
import melrarel.com.islamicprayer.location.LocationData;
import melrarel.com.islamicprayer.location.LocationStore;

public class PrayerUtils {

    public static ArrayList<String> getPrayertimes(Context context){
        PrayTime prayers = new PrayTime();
        // Twelve-hour output is the form that the "hh:mm a" parsing in the methods below expects.
        prayers.setTimeFormat(prayers.Time12);
        try {

            // If reading the stored method fails, the exception is ignored and PrayTime keeps
            // whatever calculation method it started with.
            prayers.setCalcMethod(AppSettings.getCalcMethodIndex(context));
        } catch (Exception e) {
        }
        prayers.setAsrJuristic(prayers.Shafii);
        prayers.setAdjustHighLats(prayers.OneSeventh);
        int[] offsets = {0, 0, 0, 0, 0, 0, 0};
        prayers.tune(offsets);
        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        LocationData lData = LocationStore.getLocationData(context);

        ArrayList<String> prayerTimes = prayers.getPrayerTimes(cal,
                lData.getLatitude(), lData.getLongnitude(), lData.getTimeZone());
        return prayerTimes;

    }

    /**
     * Returns the index of the first time later than now; when all have passed, or parsing fails,
     * it falls back to 0, the first entry.
     */
    public static int getRecentPrayerIndex(Context context){
        ArrayList<String> time = PrayerUtils.getPrayertimes(context);
        try {
            Date now = new Date();
            for (int i =0 ; i<time.size(); i++){
                String timeStr = time.get(i);
                DateFormat format = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                Date date = format.parse(timeStr);
                date  = setDateToCurrent(date);
                if(now.getTime() < date.getTime()){
                    return i;
                }

            }
        } catch (Exception e) {

        }
        return  0;

    }

    public static int  getCurrentPrayerIndex(Context context){
        ArrayList<String> time = PrayerUtils.getPrayertimes(context);
        try {
            Date now = new Date();
            for (int i =0 ; i<time.size(); i++){
                String timeStr = time.get(i);
                DateFormat format = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                Date date = format.parse(timeStr);
                date  = setDateToCurrent(date);
                // Matches only a time still ahead and at most 60 000 ms away: at 12:30:20, a time
                // of 12:31 pm is 40 s ahead and matches, while 12:32 pm is 100 s ahead and does
                // not.
                if(now.getTime() < date.getTime() && date.getTime() - now.getTime() <= 60 * 1000){
                    return i;
                }
            }
        } catch (Exception e) {

        }
        return -1;
    }

    /**
     * Parsing "hh:mm a" yields that time on the epoch's first day; copying today's year, month and
     * day over it keeps the time of day and makes it comparable with now.
     */
    private static Date setDateToCurrent(Date date) {
        Calendar calNow = Calendar.getInstance();
        Calendar cal= Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.YEAR, calNow.get(Calendar.YEAR));
        cal.set(Calendar.DATE, calNow.get(Calendar.DATE));
        cal.set(Calendar.MONTH, calNow.get(Calendar.MONTH));
        return cal.getTime();
    }

    public static long getRemainingTime(Context context) {
        ArrayList<String> time = PrayerUtils.getPrayertimes(context);
        long diff = 0;
        try {
            Date now = new Date();
            int preIndex = 0;
            for (int i =0 ; i<time.size(); i++){
                String timeStr = time.get(i);
                DateFormat format = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                Date date = format.parse(timeStr);
                // preIndex is updated before the check, so if no time is later than now the loop
                // leaves it on the last entry.
                preIndex = i;
                date  = setDateToCurrent(date);
                if(now.getTime() < date.getTime()){
                    break;
                }
            }
            String timeStr = time.get(preIndex);
            DateFormat format = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            Date date = format.parse(timeStr);
             // Milliseconds until the chosen time; zero or negative means it has already passed.
             diff = setDateToCurrent(date).getTime() - now.getTime();
            if (diff > 0){
                return diff;
            }

            // all of today's prayers have passed: time until the first prayer tomorrow
            timeStr = time.get(0);

            // Adds a full day to today's first time: at 22:00 with a first time of 05:00 am, 05:00
            // minus 22:00 is -17 h, and adding 24 h gives 7 h.
            diff = setDateToCurrent(format.parse(timeStr)).getTime() - now.getTime() + 24*60*60*1000;
            return diff;

        } catch (Exception e) {
            diff = 0;
        }
        return diff;
    }
}
