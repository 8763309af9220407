/*
 * Shows the entries of one Hisnul chapter, with English and Arabic text in each row. It reads the
 * chapter id and title from its arguments, loads the chapter's rows from the bundled database and
 * closes the database before the list is shown.
 */
package melrarel.com.islamicprayer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.androidquery.AQuery;

import java.util.ArrayList;

import melrarel.com.islamicprayer.data.DataBaseAdapter;
import melrarel.com.islamicprayer.data.HisnulData;
import melrarel.com.islamicprayer.utils.Utils;

public class HisnulDetailFragment extends Fragment{

    private AQuery aQuery;

    public HisnulDetailFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_names, container, false);

        aQuery = new AQuery(rootView);

        // The arguments must exist and carry "id"; HisnulFragment sets them when a chapter is
        // tapped.
        String id = getArguments().getString("id");

        DataBaseAdapter dbAdapter = new DataBaseAdapter(getActivity(), C.DB_NAME_HISNUL);
        dbAdapter.createDatabase();
        dbAdapter.open();

        // The progress view is hidden at once, because the load runs right here on the calling
        // thread.
        aQuery.id(R.id.progress).gone();

        fillValue(dbAdapter.getHisnulDetailList(id));
        // Closing here is fine because the rows are already copied into the returned ArrayList.
        dbAdapter.close();
        ((HomeActivity) getActivity()).setScreenTitle(getArguments().getString("title"));
        LinearLayout addLayout = (LinearLayout)aQuery.id(R.id.addLayout).getView();
        Utils.showBannerAd(addLayout, getActivity());
        return rootView;
    }

    private void fillValue(ArrayList<HisnulData> listItems) {

        final AQuery listQuery = new AQuery(getActivity());
        ArrayAdapter<HisnulData> adapter = new ArrayAdapter<HisnulData>(getActivity(), R.layout.quran_detail_row, listItems) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // A new row is inflated for every call and convertView is ignored; recycle then
                // points the shared AQuery at this row.
                View view = getActivity().getLayoutInflater().inflate(R.layout.quran_detail_row, null);
                HisnulData hisnulData = getItem(position);

                AQuery aq = listQuery.recycle(view);

                aq.id(R.id.txtTitleEng).text(hisnulData.getTextEng());
                aq.id(R.id.txtTitleArabic).text(hisnulData.getTextArb());
                return view;
            }
        };
        aQuery.id(R.id.listView).adapter(adapter);
    }
}
