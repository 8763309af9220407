/*
 * Robolectric tests for the nearest-place screen. Each test starts a local VenueSearchServer on a
 * free port and points the app at it through the place.search.address system property. It then
 * opens the screen from the menu and polls until a list adapter or a toast appears. One test
 * checks the filtered, sorted list. The other aims at a port whose server has already been
 * stopped, so the request fails. The @After method clears the property and stops any server, so no
 * test inherits another's endpoint.
 */
package melrarel.com.islamicprayer;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import venuesearch.VenueSearchServer;

@RunWith(RobolectricTestRunner.class)
public class NearestPlaceTest {

    private HttpServer server;

    @After
    public void stop() {
        System.clearProperty("place.search.address");
        // The failure test stops its own server and sets the field to null, so this check keeps it
        // from being stopped a second time.
        if (server != null) {
            server.stop(0);
        }
    }

    /** Waits for the search's answer to reach the main thread. */
    private static void await(HomeActivity activity, boolean list) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds in all, and then returns without
        // failing, so a timeout shows up as a failed assertion afterwards.
        for (int i = 0; i < 100; i++) {
            // Runs the main-looper tasks, so a result posted from the background request can reach
            // the list or show its toast.
            Screens.idle();
            ListView view = Screens.list(activity);
            if (list ? view.getAdapter() != null : ShadowToast.getLatestToast() != null) {
                return;
            }
            Thread.sleep(50);
        }
    }

    @Test
    public void listsMosquesWithinTheRadiusNearestFirst() throws Exception {
        // Port 0 lets the system pick a free port, which is read back on the next line.
        server = VenueSearchServer.start(0);
        System.setProperty("place.search.address", "http://127.0.0.1:" + server.getAddress().getPort());
        HomeActivity activity = Screens.launch();
        Screens.store(activity, 51.5194, -0.1270, 0);
        Screens.open(activity, Screens.NEAREST_PLACE);
        await(activity, true);

        assertEquals("Nearest Place", activity.getActionBar().getTitle());
        // Birmingham lies beyond the 50 km radius and the museum is no mosque
        assertEquals(3, Screens.list(activity).getCount());
        assertEquals("London Central Mosque", Screens.text(Screens.row(activity, 0), R.id.txtTitleEng));
        assertEquals("146 Park Rd, London NW8 7RG - 3000 m", Screens.text(Screens.row(activity, 0), R.id.txtTitleArabic));
        assertEquals("Brick Lane Mosque", Screens.text(Screens.row(activity, 1), R.id.txtTitleEng));
        assertEquals("East London Mosque", Screens.text(Screens.row(activity, 2), R.id.txtTitleEng));
    }

    @Test
    public void aFailedRequestShowsAMessage() throws Exception {
        server = VenueSearchServer.start(0);
        // Takes a port that was just free, then stops the server so that connecting to it fails.
        int port = server.getAddress().getPort();
        server.stop(0);
        server = null;
        System.setProperty("place.search.address", "http://127.0.0.1:" + port);
        HomeActivity activity = Screens.launch();
        Screens.open(activity, Screens.NEAREST_PLACE);
        await(activity, false);

        assertEquals("Nearby places could not be loaded.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Screens.list(activity).getAdapter());
    }
}
