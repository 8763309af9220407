/*
 * Lists the Hisnul chapters from the bundled database, each numbered by its position. Tapping a
 * row opens HisnulDetailFragment for that chapter: the chapter's id and English text go in as
 * arguments, and the screen swaps through HomeActivity.replaceFragment.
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

import melrarel.com.islamicprayer.data.DataBaseAdapter;
import melrarel.com.islamicprayer.data.HisnulData;
import melrarel.com.islamicprayer.utils.Utils;

public class HisnulFragment extends Fragment{

    private AQuery aQuery;
    /**
     * The same list is handed to the adapter, so a clicked position indexes the record shown in
     * that row.
     */
    private ArrayList<HisnulData> items;

    public HisnulFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_names, container, false);

        aQuery = new AQuery(rootView);

        DataBaseAdapter dbAdapter = new DataBaseAdapter(getActivity(), C.DB_NAME_HISNUL);
        dbAdapter.createDatabase();
        dbAdapter.open();

        aQuery.id(R.id.progress).gone();

        items = dbAdapter.getHisnulList();
        // Closed before the list is built, because getHisnulList has already returned every row in
        // memory.
        dbAdapter.close();
        fillValue(items);
        ((HomeActivity) getActivity()).setScreenTitle("Hisnul");
        LinearLayout addLayout = (LinearLayout)aQuery.id(R.id.addLayout).getView();
        Utils.showBannerAd(addLayout, getActivity());
        return rootView;
    }

    private void fillValue(ArrayList<HisnulData> listItems) {

        final AQuery listQuery = new AQuery(getActivity());
        ArrayAdapter<HisnulData> adapter = new ArrayAdapter<HisnulData>(getActivity(), R.layout.hisnul_list_row, listItems) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                View view = getActivity().getLayoutInflater().inflate(R.layout.hisnul_list_row, null);
                HisnulData hisnulData = getItem(position);
                AQuery aq = listQuery.recycle(view);

                // Numbering follows list order, not record ids: the first row reads "1.  " before
                // its text.
                aq.id(R.id.txtTitleEng).text((position+1) + ".  " + hisnulData.getTextEng());
                return view;
            }
        };
        aQuery.id(R.id.listView).adapter(adapter).itemClicked(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeActivity activity = (HomeActivity)getActivity();
                HisnulData data = items.get(position);
                Bundle bundle = new Bundle();
                // HisnulDetailFragment reads these keys: "id" for its query and "title" for the
                // screen title.
                bundle.putString("id", data.getId());
                bundle.putString("title", data.getTextEng());

                Fragment fragment = new HisnulDetailFragment();
                fragment.setArguments(bundle);
                // The cast requires the host activity to be HomeActivity.
                activity.replaceFragment(fragment);
            }
        });
    }
}
