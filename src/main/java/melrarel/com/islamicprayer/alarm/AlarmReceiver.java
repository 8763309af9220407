package melrarel.com.islamicprayer.alarm;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import melrarel.com.islamicprayer.R;
import melrarel.com.islamicprayer.data.AppSettings;
import melrarel.com.islamicprayer.utils.Utils;

public class AlarmReceiver extends BroadcastReceiver {
    private Context context;

    private double latitude;
    private double lognitude;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        createNotification(context, intent);

    }

    /**
     * Fills the notification from the "msg", "time" and "index" extras that AlarmSchedular puts on
     * the intent.
     */
    public void createNotification(Context context, Intent intent) {

        RemoteViews remoteView = new RemoteViews(context.getPackageName(),
                R.layout.alarm_notification);
        remoteView.setTextViewText(R.id.tvTitle, intent.getStringExtra("msg"));
        remoteView.setTextViewText(R.id.tvTime, intent.getStringExtra("time"));
        // A missing index falls back to 0, so the first prayer's ringtone setting then decides the
        // sound.
        int index = intent.getIntExtra("index", 0);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.icon)
                        .setContent(remoteView);
        mBuilder.setAutoCancel(true);
        // Sound stays on unless the user turned it off for this prayer, because the stored default
        // is true. The bells are the six rows without Sunset (4), so Maghrib 5 and Isha 6 read rows
        // 4 and 5, and Sunset shares Maghrib's bell.
        if (AppSettings.getRingtoneEnable(context, index > 4 ? index - 1 : index)) {
            mBuilder.setSound(Utils.getAlarmSound(context));
        }

        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 makes each new alarm replace the previous notification instead of
        // stacking.
        mNotificationManager.notify(0, mBuilder.build());
    }
}
