/*
 * Looks up mosques around the stored location. It builds the search URL from C.URL_PLACE_SEARCH
 * and the saved coordinates, then fetches on a background thread. search parses response.venues
 * and sorts the venues by location.distance, nearest first. The result goes back to the UI thread,
 * where fillValue either fills the list or shows a toast on failure. The screen reuses the Names
 * layout, and its progress view stays visible until the result arrives.
 */
package melrarel.com.islamicprayer;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.androidquery.AQuery;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import melrarel.com.islamicprayer.location.LocationData;
import melrarel.com.islamicprayer.location.LocationStore;
import melrarel.com.islamicprayer.utils.Utils;

/**
 * Mosques near the stored location from the venue search at C.URL_PLACE_SEARCH, nearest first.
 * The system property "place.search.address" replaces that URL's scheme and host.
 */
public class NearestPlaceFragment extends Fragment {

    /**
     * Bound to this fragment's root view; fillValue reaches the list and progress views through it
     * once the request ends.
     */
    private AQuery aQuery;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_names, container, false);
        aQuery = new AQuery(rootView);

        // The coordinates are used exactly as stored by HomeActivity's last fix.
        LocationData ld = LocationStore.getLocationData(getActivity());
        String url = C.URL_PLACE_SEARCH;
        String address = System.getProperty("place.search.address");
        if (address != null) {
            // The regex matches the scheme and host up to the first slash, so the path and query
            // are kept. address is a replaceFirst replacement string, so any "$" or "\" in it is
            // treated specially.
            url = url.replaceFirst("^https?://[^/]+", address);
        }
        // Parameters are joined with "&", so C.URL_PLACE_SEARCH must already carry a query string.
        final String query = url + "&ll=" + ld.getLatitude() + "," + ld.getLongnitude() + "&query=mosque";
        // Captured here so the background thread can post back to the UI thread through it.
        final Activity activity = getActivity();

        // The request runs off the main thread; its result is shown back on it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<JSONObject> venues = null;
                // Any failure, whether network, HTTP status or JSON, leaves venues null; fillValue
                // turns null into the toast.
                try {
                    venues = search(query);
                } catch (Exception e) {
                }
                final ArrayList<JSONObject> result = venues;
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // The user may leave before the reply arrives; isAdded skips touching
                        // views of a detached fragment.
                        if (isAdded()) {
                            fillValue(result);
                        }
                    }
                });
            }
        }).start();

        ((HomeActivity) getActivity()).setScreenTitle("Nearest Place");
        LinearLayout addLayout = (LinearLayout) aQuery.id(R.id.addLayout).getView();
        Utils.showBannerAd(addLayout, getActivity());
        return rootView;
    }

    /**
     * Reads the whole body, takes the venues array and returns it sorted; any error propagates to
     * the caller.
     */
    private static ArrayList<JSONObject> search(String query) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(query).openConnection();
        InputStream input = connection.getInputStream();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int length;
        // read returns -1 at the end of the stream, which stops the loop.
        while ((length = input.read(buffer)) > 0) {
            output.write(buffer, 0, length);
        }
        input.close();
        // A missing "response" object or "venues" array throws a JSONException, which ends as the
        // failure toast.
        JSONArray array = new JSONObject(output.toString("UTF-8")).getJSONObject("response").getJSONArray("venues");
        ArrayList<JSONObject> venues = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            venues.add(array.getJSONObject(i));
        }
        // Sorts by ascending distance; optInt gives 0 when a venue has no distance, so such venues
        // come first.
        Collections.sort(venues, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Integer.compare(a.optJSONObject("location").optInt("distance"),
                        b.optJSONObject("location").optInt("distance"));
            }
        });
        return venues;
    }

    /**
     * A null list means the request failed: a message shows instead.
     */
    private void fillValue(ArrayList<JSONObject> venues) {
        // Hidden in both outcomes, so the spinner never stays after a reply.
        aQuery.id(R.id.progress).gone();
        if (venues == null) {
            Toast.makeText(getActivity(), "Nearby places could not be loaded.", Toast.LENGTH_SHORT).show();
            return;
        }
        final AQuery listQuery = new AQuery(getActivity());
        ArrayAdapter<JSONObject> adapter = new ArrayAdapter<JSONObject>(getActivity(), R.layout.quran_list_row, venues) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = getActivity().getLayoutInflater().inflate(R.layout.quran_list_row, null);
                JSONObject venue = getItem(position);
                JSONObject location = venue.optJSONObject("location");
                AQuery aq = listQuery.recycle(view);
                aq.id(R.id.tvIndex).text((position + 1) + ".  ");
                aq.id(R.id.txtTitleEng).text(venue.optString("name"));
                // For example, address "Main St" and distance 350 give "Main St - 350 m"; a
                // missing address gives an empty string before the dash.
                aq.id(R.id.txtTitleArabic).text(location.optString("address") + " - " + location.optInt("distance") + " m");
                return view;
            }
        };
        aQuery.id(R.id.listView).adapter(adapter);
    }
}
