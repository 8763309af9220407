/*
 * Shows the day's prayer times with a live countdown and an alarm bell for each prayer.
 * onCreateView fills the six time labels once, then startTimer runs refreshUI about once a second
 * on the UI thread. refreshUI redraws the countdown, the current prayer, the date, the row colours
 * and the bell icons. The timer lives between onStart and onStop: onStart replaces the timer
 * started in onCreateView, and onStop cancels it. The six rows read list positions 0 to 3, 5 and
 * 6.
 */
package melrarel.com.islamicprayer;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.androidquery.AQuery;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import melrarel.com.islamicprayer.data.AppSettings;
import melrarel.com.islamicprayer.utils.PrayTime;
import melrarel.com.islamicprayer.utils.PrayerUtils;
import melrarel.com.islamicprayer.utils.Utils;

public class PrayerTimesFragment extends Fragment {

    /**
     * Bound to the inflated root view, and every later lookup by id goes through it, so it must be
     * set in onCreateView before refreshUI runs.
     */
    private AQuery aQuery;
    /**
     * Holds the one running timer; startTimer cancels whatever is here before storing a new one.
     */
    private Timer timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_prayer_times, container, false);

        aQuery = new AQuery(rootView);
        // Read once here. refreshUI fetches the list again each tick but uses it only for the
        // current-prayer label, so these six labels do not change while the view lives.
        ArrayList<String> prayertimes = PrayerUtils.getPrayertimes(getActivity());

        aQuery.id(R.id.timeFajr).text(prayertimes.get(0));
        aQuery.id(R.id.timeSunrise).text(prayertimes.get(1));
        aQuery.id(R.id.timeZuhr).text(prayertimes.get(2));
        aQuery.id(R.id.timeAsr).text(prayertimes.get(3));
        // Position 4 is passed over: Maghrib reads 5 and Isha reads 6.
        aQuery.id(R.id.timeMaghrib).text(prayertimes.get(5));
        aQuery.id(R.id.timeIsha).text(prayertimes.get(6));

        // Starts ticking at once; onStart, which follows onCreateView, cancels this timer and
        // starts a fresh one.
        startTimer();

        ((HomeActivity) getActivity()).setScreenTitle("Prayer Time");



        LinearLayout addLayout = (LinearLayout) aQuery.id(R.id.addLayout).getView();
        Utils.showBannerAd(addLayout, getActivity());

        return rootView;
    }

    /**
     * Cancelling first keeps a single ticking timer even though both onCreateView and onStart call
     * this.
     */
    public void startTimer() {

        if (timer != null)
            timer.cancel();

        timer = new Timer();
        // First tick after 1 ms, then every 1000 ms, so the seconds label moves about once per
        // second.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // A TimerTask runs on the timer's background thread, and views may only be changed
                // on the UI thread, so the work is posted there.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        refreshUI();
                    }
                });
            }
        }, 1, 1000);
    }

    /**
     * Called on every tick. It fetches the times and remaining time afresh, so when a prayer
     * passes the highlight and label move without any extra signal.
     */
    public void refreshUI(){

        ArrayList<String> prayertimes = PrayerUtils.getPrayertimes(getActivity());
        ArrayList<String> prayerNames = new PrayTime().getTimeNames();

        // The remaining time is split over two labels, hours and minutes here and seconds below,
        // and each label calls getRemainingTime on its own.
        aQuery.id(R.id.lblTimeRemaining).text(getElapsedTimeHoursMinutesString(PrayerUtils.getRemainingTime(getActivity())));
        aQuery.id(R.id.lblTimeSecond).text(getFormatedSecond(PrayerUtils.getRemainingTime(getActivity())));

        // The same index picks the name from getTimeNames and the time from the time list, so both
        // lists must use the same positions.
        int recentPrayerIndex = PrayerUtils.getRecentPrayerIndex(getActivity());

        aQuery.id(R.id.lblPrayer).text(prayerNames.get(recentPrayerIndex)+" "+ prayertimes.get(recentPrayerIndex));
        aQuery.id(R.id.lblDate).text(getFormatedDate());

        setElapsedPrayers(recentPrayerIndex);
        // Runs every tick. It redraws the icons and binds the click listeners again, and each new
        // listener replaces the old one, so a click still toggles only once.
        setBellIcon();
    }

    /**
     * The bell index is the row position, 0 to 5, across the six rows. The time lists skip index
     * 4, so AlarmReceiver maps a time index above 4 one row down to reach the same bell.
     */
    private void setBellIcon() {

        // Each icon shows the stored setting: the bell when it is enabled, the silent bell
        // otherwise.
        aQuery.id(R.id.bellFajr).background(AppSettings.getRingtoneEnable(getActivity(), 0) ? R
                .drawable.bell : R
                .drawable.ic_silent_bell);
        aQuery.id(R.id.bellSunrise).background(AppSettings.getRingtoneEnable(getActivity(), 1) ? R
                .drawable.bell : R
                .drawable.ic_silent_bell);
        aQuery.id(R.id.bellZuhr).background(AppSettings.getRingtoneEnable(getActivity(), 2) ? R
                .drawable.bell : R
                .drawable.ic_silent_bell);
        aQuery.id(R.id.bellAsr).background(AppSettings.getRingtoneEnable(getActivity(), 3) ? R
                .drawable.bell : R
                .drawable.ic_silent_bell);
        aQuery.id(R.id.bellMaghrib).background(AppSettings.getRingtoneEnable(getActivity(), 4) ? R
                .drawable.bell : R
                .drawable.ic_silent_bell);
        aQuery.id(R.id.bellIsha).background(AppSettings.getRingtoneEnable(getActivity(), 5) ? R
                .drawable.bell : R
                .drawable.ic_silent_bell);

        // Each row's click flips the stored flag first, then reads it back to draw the icon, so
        // the icon always shows what is stored.
        aQuery.id(R.id.layoutFazr).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppSettings.toggleRingtoneEnable(getActivity(), 0);
                aQuery.id(R.id.bellFajr).background(AppSettings
                        .getRingtoneEnable(getActivity(), 0) ? R
                        .drawable.bell : R
                        .drawable
                        .ic_silent_bell);
            }
        });
        aQuery.id(R.id.layoutSunrise).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppSettings.toggleRingtoneEnable(getActivity(), 1);
                aQuery.id(R.id.bellSunrise).background(AppSettings
                        .getRingtoneEnable(getActivity(), 1) ? R
                        .drawable.bell : R
                        .drawable
                        .ic_silent_bell);
            }
        });
        aQuery.id(R.id.layoutZuhr).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppSettings.toggleRingtoneEnable(getActivity(), 2);
                aQuery.id(R.id.bellZuhr).background(AppSettings.getRingtoneEnable(getActivity(), 2)
                        ? R.drawable.bell : R.drawable.ic_silent_bell);
            }
        });
        aQuery.id(R.id.layoutAsr).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppSettings.toggleRingtoneEnable(getActivity(), 3);
                aQuery.id(R.id.bellAsr).background(AppSettings.getRingtoneEnable(getActivity(), 3)
                        ? R.drawable.bell : R.drawable.ic_silent_bell);
            }
        });
        aQuery.id(R.id.layoutMaghrib).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppSettings.toggleRingtoneEnable(getActivity(), 4);
                aQuery.id(R.id.bellMaghrib).background(AppSettings
                        .getRingtoneEnable(getActivity(), 4) ? R
                        .drawable.bell : R
                        .drawable
                        .ic_silent_bell);
            }
        });
        aQuery.id(R.id.layoutIsha).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppSettings.toggleRingtoneEnable(getActivity(), 5);
                aQuery.id(R.id.bellIsha).background(AppSettings
                        .getRingtoneEnable(getActivity(), 5) ? R
                        .drawable.bell : R
                        .drawable
                        .ic_silent_bell);
            }
        });
    }

    /**
     * Earlier rows get #828282 and the current row gets #00968A; later rows keep their colour. For
     * example, index 3 greys Fajr, Sunrise and Zuhr and marks Asr. Index 4 marks Maghrib and 6
     * marks Isha, matching the positions the times were read from. Any other index, 5 included,
     * changes nothing.
     */
    private void setElapsedPrayers(int recentPrayerIndex) {

        if(recentPrayerIndex == 0) {
            aQuery.id(R.id.lblFajr).textColor(Color.parseColor("#00968A"));
            aQuery.id(R.id.timeFajr).textColor(Color.parseColor("#00968A"));
        } else if(recentPrayerIndex == 1) {
            aQuery.id(R.id.lblFajr).textColor(Color.parseColor("#828282"));
            aQuery.id(R.id.timeFajr).textColor(Color.parseColor("#828282"));
            aQuery.id(R.id.lblSunrise).textColor(Color.parseColor("#00968A"));
            aQuery.id(R.id.timeSunrise).textColor(Color.parseColor("#00968A"));
        } else if(recentPrayerIndex == 2) {
            aQuery.id(R.id.lblFajr).textColor(Color.parseColor("#828282"));
            aQuery.id(R.id.timeFajr).textColor(Color.parseColor("#828282"));
            aQuery.id(R.id.lblSunrise).textColor(Color.parseColor("#828282"));
            aQuery.id(R.id.timeSunrise).textColor(Color.parseColor("#828282"));
            aQuery.id(R.id.lblZuhr).textColor(Color.parseColor("#00968A"));
            aQuery.id(R.id.timeZuhr).textColor(Color.parseColor("#00968A"));
        } else if(recentPrayerIndex == 3) {
            aQuery.id(R.id.lblFajr).textColor(Color.parseColor("#828282"));
            aQuery.id(R.id.timeFajr).textColor(Color.parseColor("#828282"));
            aQuery.id(R.id.lblSunrise).textColor(Color.parseColor("#828282"));
            aQuery.id(R.id.timeSunrise).textColor(Color.parseColor("#828282"));
            aQuery.id(R.id.lblZuhr).textColor(Color.parseColor("#828282"));
            aQuery.id(R.id.timeZuhr).textColor(Color.parseColor("#828282"));
            aQuery.id(R.id.lblAsr).textColor(Color.parseColor("#00968A"));
            aQuery.id(R.id.timeAsr).textColor(Color.parseColor("#00968A"));
        } else if(recentPrayerIndex == 4) {
            aQuery.id(R.id.lblFajr).textColor(Color.parseColor("#828282"));
            aQuery.id(R.id.timeFajr).textColor(Color.parseColor("#828282"));
            aQuery.id(R.id.lblSunrise).textColor(Color.parseColor("#828282"));
            aQuery.id(R.id.timeSunrise).textColor(Color.parseColor("#828282"));
            aQuery.id(R.id.lblZuhr).textColor(Color.parseColor("#828282"));
            aQuery.id(R.id.timeZuhr).textColor(Color.parseColor("#828282"));
            aQuery.id(R.id.lblAsr).textColor(Color.parseColor("#828282"));
            aQuery.id(R.id.timeAsr).textColor(Color.parseColor("#828282"));
            aQuery.id(R.id.lblMaghrib).textColor(Color.parseColor("#00968A"));
            aQuery.id(R.id.timeMaghrib).textColor(Color.parseColor("#00968A"));
        } else if(recentPrayerIndex == 6) {
            aQuery.id(R.id.lblFajr).textColor(Color.parseColor("#828282"));
            aQuery.id(R.id.timeFajr).textColor(Color.parseColor("#828282"));
            aQuery.id(R.id.lblSunrise).textColor(Color.parseColor("#828282"));
            aQuery.id(R.id.timeSunrise).textColor(Color.parseColor("#828282"));
            aQuery.id(R.id.lblZuhr).textColor(Color.parseColor("#828282"));
            aQuery.id(R.id.timeZuhr).textColor(Color.parseColor("#828282"));
            aQuery.id(R.id.lblAsr).textColor(Color.parseColor("#828282"));
            aQuery.id(R.id.timeAsr).textColor(Color.parseColor("#828282"));
            aQuery.id(R.id.lblMaghrib).textColor(Color.parseColor("#828282"));
            aQuery.id(R.id.timeMaghrib).textColor(Color.parseColor("#828282"));
            aQuery.id(R.id.lblIsha).textColor(Color.parseColor("#00968A"));
            aQuery.id(R.id.timeIsha).textColor(Color.parseColor("#00968A"));
        }
    }

    private String getFormatedDate() {
        // Gives a two-digit day, a short month name and a four-digit year in the device's default
        // locale. It is read fresh each tick, so the label rolls over at midnight.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
        return dateFormat.format(new Date());
    }

    private String getFormatedSecond(long miliseconds) {

        int elapsedTime = (int) miliseconds;
        // Builds the pattern "%02d", which pads to at least two digits.
        String format = String.format("%%0%dd", 2);
        elapsedTime = elapsedTime / 1000;
        // Keeps only the seconds within the current minute: 5,025,000 ms is 5025 s, and 5025 % 60
        // = 45 gives "45"; 7,000 ms gives "07".
        String seconds = String.format(format, elapsedTime % 60);

        return seconds;
    }

    /**
     * 5,025,000 ms is 83 whole minutes, which gives "01:23".
     */
    public static String getElapsedTimeHoursMinutesString(long miliseconds) {

        int elapsedTime = (int) miliseconds;
        String format = String.format("%%0%dd", 2);
        // Integer division drops the seconds, so 59,999 ms shows as "00:00".
        elapsedTime = elapsedTime / 60000; //min
        // Hours have no upper cap: 6,000,000 ms is 100 minutes, which shows as "01:40", and 100
        // hours shows as "100:00" because the pattern sets only a minimum width.
        String hrs = String.format(format, elapsedTime / 60);
        String minutes = String.format(format, elapsedTime % 60);

        return hrs + ":" + minutes;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the ticks again when the fragment comes back after onStop.
        startTimer();
    }

    @Override
    public void onStop() {

        // Stops the ticks while the fragment is not visible. The timer is set here because
        // onCreateView and onStart run before onStop.
        timer.cancel();
        super.onStop();
    }
}
