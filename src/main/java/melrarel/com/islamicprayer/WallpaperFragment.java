/*
 * Lists the wallpapers returned by Utils.getWallpapers as thumbnails and opens the detail fragment
 * for a tapped item. fillValue builds an ArrayAdapter whose rows show drawables named "t_" plus
 * the 1-based position. A click passes the list string at that position as the "data" argument to
 * WallpaperDetailFragment through HomeActivity.replaceFragment. The thumbnail comes from the
 * position, not from the item's string, so the list order must match the t_ resource numbering.
 */
package melrarel.com.islamicprayer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.androidquery.AQuery;

import java.util.ArrayList;

import melrarel.com.islamicprayer.utils.Utils;

public class WallpaperFragment extends Fragment {
    private AQuery aQuery;
    /**
     * Kept in a field so the click handler can read the item at the clicked position.
     */
    private ArrayList<String> items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wallpaper, container, false);
        aQuery = new AQuery(rootView);
        // The list is filled at once in this method, so the progress view is hidden from the
        // start.
        aQuery.id(R.id.progress).gone();
        items = Utils.getWallpapers();
        fillValue(items);

        ((HomeActivity) getActivity()).setScreenTitle("Wallpaper");
        LinearLayout addLayout = (LinearLayout) aQuery.id(R.id.addLayout).getView();
        Utils.showBannerAd(addLayout,getActivity());
        return rootView;
    }

    private void fillValue(ArrayList<String> listItems) {
        final AQuery listQuery = new AQuery(getActivity());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.wallpaper_list_row, listItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new row is inflated on every call and convertView is not used; recycle points
                // the shared listQuery at that new row.
                View view = getActivity().getLayoutInflater().inflate(R.layout.wallpaper_list_row, null);
                // Position 0 shows drawable "t_1", position 1 shows "t_2", and so on.
                listQuery.recycle(view).id(R.id.imvThumb).image(Utils.getDrawableFromRes(getActivity(),"t_"+(position+1)));
                return view;
            }
        };

        aQuery.id(R.id.listView).adapter(adapter).itemClicked(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                HomeActivity activity = (HomeActivity) getActivity();
                String data = items.get(pos);
                Bundle bundle = new Bundle();
                bundle.putString("data", data);
                Fragment fragment = new WallpaperDetailFragment();
                fragment.setArguments(bundle);
                activity.replaceFragment(fragment);
            }
        });
    }
}
