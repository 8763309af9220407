package melrarel.com.islamicprayer.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import melrarel.com.islamicprayer.C;
import melrarel.com.islamicprayer.data.AppSettings;

public class Utils {

    /**
     * The current time in the prayer times' own "hh:mm a" form.
     */
    public static String getTimeShort() {
        return new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(new Date());
    }

    /**
     * Index 0 is the device's default ringtone; any other index names the raw sound at the same
     * position in C.RINGTONES.
     */
    public static Uri getAlarmSound(Context context) {
        int index = AppSettings.getSelectedRingtoneIndex(context);
        if (index == 0) {
            return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        }
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + C.RINGTONES[index]);
    }

    public static void showBannerAd(LinearLayout layout, Activity activity) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(C.ad_unit_id);
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Wallpaper drawable names; entry i pairs with the thumbnail "t_" + (i + 1).
     */
    public static ArrayList<String> getWallpapers() {
        return new ArrayList<>(Arrays.asList("w_1", "w_2", "w_3", "w_4", "w_5"));
    }

    public static Drawable getDrawableFromRes(Context context, String name) {
        return context.getResources().getDrawable(getResId(context, name));
    }

    public static int getResId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
