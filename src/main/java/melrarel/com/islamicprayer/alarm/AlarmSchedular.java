/*
 * Runs each time the repeating broadcast from StartupServiceReceiver arrives, about once a minute.
 * It asks PrayerUtils which prayer is current and, only when one is, schedules a single wake-up
 * broadcast to AlarmReceiver half a second later carrying the prayer's name and time, the short
 * current time, and the prayer index.
 */
package melrarel.com.islamicprayer.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import melrarel.com.islamicprayer.utils.PrayTime;
import melrarel.com.islamicprayer.utils.PrayerUtils;
import melrarel.com.islamicprayer.utils.Utils;

public class AlarmSchedular extends BroadcastReceiver {
    private Context context;

    private double latitude;
    private double lognitude;

    @Override
    public void onReceive(Context context, Intent intent) {
        ArrayList<String> prayertimes = PrayerUtils.getPrayertimes(context);
        ArrayList<String> prayerNames = new PrayTime().getTimeNames();
        // A result of -1 means no prayer is current, so nothing is scheduled on this tick.
        int index = PrayerUtils.getCurrentPrayerIndex(context);
        if (index != -1) {
            Intent alarmIntent = new Intent(context, AlarmReceiver.class);
            // One index picks both the name and the time, so the two lists must share the same
            // order.
            alarmIntent.putExtra("msg", prayerNames.get(index) + " at " + prayertimes.get(index));
            alarmIntent.putExtra("time", Utils.getTimeShort());
            alarmIntent.putExtra("index", index);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching pending broadcast and
            // replaces its extras with these.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // RTC_WAKEUP at now plus 500 ms fires almost at once, even if the device is asleep.
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 500, pendingIntent);


        }
    }


}
