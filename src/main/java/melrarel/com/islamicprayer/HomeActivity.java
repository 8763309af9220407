/*
 * Hosts every screen in one container. A fresh start adds the prayer-times fragment, and each
 * options-menu item swaps in the class at its id in SCREENS, putting the previous screen on the
 * back stack. onCreate stores the last fix of each enabled provider and subscribes to further
 * fixes. Each fix is written through LocationStore together with the device's current UTC offset
 * in hours. onCreate also broadcasts to StartupServiceReceiver, and the location updates stay
 * registered until onDestroy removes this listener.
 */
package melrarel.com.islamicprayer;

import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

import java.util.TimeZone;

import melrarel.com.islamicprayer.alarm.StartupServiceReceiver;
import melrarel.com.islamicprayer.location.LocationData;
import melrarel.com.islamicprayer.location.LocationStore;
import melrarel.com.islamicprayer.quran.QuranFragment;

/**
 * The launcher: one container that shows Prayer Times first and each screen picked from the
 * action-bar menu. It keeps the stored location up to date and starts the adhan alarms.
 */
public class HomeActivity extends FragmentActivity implements LocationListener {

    /**
     * Titles for menu ids 0 to 4; ids from 5 on take theirs from C.MENU_TITLES.
     */
    private static final String[] TITLES = {"Prayer Time", "Qibla", "Quran", "Calendar", "Settings"};
    /**
     * The screens of TITLES, then those of C.MENU_TITLES, in the same order; a menu item's id is
     * its index here.
     */
    private static final Class<?>[] SCREENS = {PrayerTimesFragment.class, QiblaFragment.class,
            QuranFragment.class, CalenderFragment.class, SettingsActivity.class, NamesFragment.class,
            HisnulFragment.class, NearestPlaceFragment.class, WallpaperFragment.class};

    /**
     * Kept in a field so onDestroy can unregister the listener that onCreate registered.
     */
    private LocationManager locationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Without location permission the SecurityException ends the whole loop, and the stored
        // place stays as it was.
        try {
            // Each enabled provider's cached fix is saved at once, so prayer times have a place
            // before the first live update.
            for (String provider : locationManager.getProviders(true)) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) {
                    onLocationChanged(last);
                }
                // This activity receives fixes from this provider at most once a minute, and only
                // after a move of 100 metres.
                locationManager.requestLocationUpdates(provider, 60 * 1000, 100, this);
            }
        } catch (SecurityException e) {
        }

        // An explicit intent, so it reaches StartupServiceReceiver without any action filter; it
        // is sent on every create, rotations included.
        sendBroadcast(new Intent(this, StartupServiceReceiver.class));

        // On recreation the fragment manager restores the shown screen itself, so adding here
        // again would stack a second prayer-times fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new PrayerTimesFragment()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        // Otherwise the location manager would keep delivering fixes to a destroyed activity.
        locationManager.removeUpdates(this);
        super.onDestroy();
    }

    public void setScreenTitle(String title) {
        getActionBar().setTitle(title);
    }

    /**
     * Adding to the back stack is what lets Back return to the screen that was shown before.
     */
    public void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment)
                .addToBackStack(null).commit();
    }

    /**
     * Fragment.instantiate builds the class through its public no-argument constructor.
     */
    public void replaceFragment(String className) {
        replaceFragment(Fragment.instantiate(this, className));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both the id and the order equal the index, so ids line up with SCREENS; for example,
        // Settings is id 4 and the first C.MENU_TITLES entry is id 5.
        for (int i = 0; i < TITLES.length; i++) {
            menu.add(Menu.NONE, i, i, TITLES[i]);
        }
        // C.MENU_ICONS needs at least as many entries as C.MENU_TITLES.
        for (int i = 0; i < C.MENU_TITLES.length; i++) {
            menu.add(Menu.NONE, TITLES.length + i, TITLES.length + i, C.MENU_TITLES[i])
                    .setIcon(C.MENU_ICONS[i]);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // For example, id 6 is past TITLES' five entries, so it takes C.MENU_TITLES[1] and opens
        // SCREENS[6].
        int id = item.getItemId();
        // Settings sets no title of its own; the other screens set theirs when shown.
        setScreenTitle(id < TITLES.length ? TITLES[id] : C.MENU_TITLES[id - TITLES.length]);
        replaceFragment(SCREENS[id].getName());
        return true;
    }

    @Override
    public void onLocationChanged(Location location) {
        LocationData ld = new LocationData();
        ld.setLatitude(location.getLatitude());
        ld.setLongnitude(location.getLongitude());
        // The offset includes daylight saving at this moment: -18000000 ms divided by 3600000
        // gives -5.0, and 19800000 ms gives 5.5.
        ld.setTimeZone(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000d);
        // Every fix overwrites the stored place, so the latest one wins.
        LocationStore.setLocationData(this, ld);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
