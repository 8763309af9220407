/*
 * On receiving its broadcast, registers a repeating wake-up alarm that sends AlarmSchedular a
 * broadcast right away and then every 60 000 ms.
 */
package melrarel.com.islamicprayer.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StartupServiceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent repeaterIntent = new Intent(context, AlarmSchedular.class);
        // Sending an equal intent again maps to the same PendingIntent, so the repeating alarm is
        // replaced rather than doubled.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, repeaterIntent, 0);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // 1000 ms times 60 gives one minute.
        int interval = 1000 * 60;
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), interval, pendingIntent);
    }
}
