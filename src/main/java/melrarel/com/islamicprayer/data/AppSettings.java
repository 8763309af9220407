/*
 * Static helpers over one private SharedPreferences file, with each method reading or writing a
 * single key. Values cover the launch count, the chosen ringtone, the calculation method, and a
 * sound on/off flag per prayer index. Every write uses commit, so the value is stored before the
 * method returns.
 */
package melrarel.com.islamicprayer.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class AppSettings {

    /**
     * Name of the preferences file that every method opens.
     */
    private static final String KEY_SETTINGS = "KEY_SETTINGS";
    private static final String KEY_SELECTED_RINGTONE = "KEY_SELECTED_RINGTONE";
    private static final String KEY_SELECTED_CALC_METHOD = "KEY_SELECTED_CALC_METHOD";
    /**
     * Prefix only: the prayer index is appended, so index 3 is stored under KEY_RINGTONE_ENABLE3.
     */
    private static final String KEY_RINGTONE_ENABLE = "KEY_RINGTONE_ENABLE";
    private static final String KEY_LAUNCH_COUNT = "KEY_LAUNCH_COUNT";


    /**
     * Returns 0 until a count has been stored.
     */
    public static int getLaunchCount(Context context) {
        SharedPreferences sf = context.getSharedPreferences(KEY_SETTINGS, Activity.MODE_PRIVATE);
        return sf.getInt(KEY_LAUNCH_COUNT, 0);
    }

    public static void setLaunchCount(Context context, int count) {
        SharedPreferences sf = context.getSharedPreferences(KEY_SETTINGS, Activity.MODE_PRIVATE);
        Editor edit = sf.edit();
        edit.putInt(KEY_LAUNCH_COUNT, count);
        edit.commit();
    }

    /**
     * Reads and then writes through two calls, so the first call on a fresh install stores 1.
     */
    public static void incrementLaunchCount(Context context) {
        setLaunchCount(context, getLaunchCount(context)+1);
    }

    public static void setSelectedRingtoneIndex(Context context, int index) {
        SharedPreferences sf = context.getSharedPreferences(KEY_SETTINGS, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sf.edit();
        editor.putInt(KEY_SELECTED_RINGTONE, index);
        editor.commit();

    }

    public static int getSelectedRingtoneIndex(Context context) {
        SharedPreferences sf = context.getSharedPreferences(KEY_SETTINGS, Activity.MODE_PRIVATE);
        return sf.getInt(KEY_SELECTED_RINGTONE, 0);

    }

    public static void setCalcMethodIndex(Context context, int index) {
        SharedPreferences sf = context.getSharedPreferences(KEY_SETTINGS, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sf.edit();
        editor.putInt(KEY_SELECTED_CALC_METHOD, index);
        editor.commit();

    }

    /**
     * If opening or reading the preferences throws, the method still returns 0, the same value as
     * when nothing is stored.
     */
    public static int getCalcMethodIndex(Context context) {
        SharedPreferences sf = null;
        int index = 0;
        try {
            sf = context.getSharedPreferences(KEY_SETTINGS, Activity.MODE_PRIVATE);
            index = sf.getInt(KEY_SELECTED_CALC_METHOD, index);
        } catch (Exception e) {

        }
        return index;
    }

    /**
     * Flips the current value; because the read default is true, the first toggle for an index
     * stores false.
     */
    public static void toggleRingtoneEnable(Context context, int index) {
        SharedPreferences sf = context.getSharedPreferences(KEY_SETTINGS, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sf.edit();
        editor.putBoolean(KEY_RINGTONE_ENABLE + index, !getRingtoneEnable(context, index));
        editor.commit();
    }

    public static boolean getRingtoneEnable(Context context, int index) {
        SharedPreferences sf = context.getSharedPreferences(KEY_SETTINGS, Activity.MODE_PRIVATE);
        // Defaults to true, so sound is on for any index that was never toggled.
        return sf.getBoolean(KEY_RINGTONE_ENABLE + index, true);
    }

}
