/*
 * Shows the list of Quran chapter titles, English and Arabic side by side, and opens the detail
 * screen for a tapped row. onCreateView inflates the layout, binds QuranListAdaptor to the title
 * arrays from DataLoader, wires the click handler, sets the screen title and puts a banner ad in
 * the add layout. The fragment must be hosted by HomeActivity, because both onCreateView and the
 * click handler cast the activity to it.
 */
package melrarel.com.islamicprayer.quran;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.AQuery;

import melrarel.com.islamicprayer.HomeActivity;
import melrarel.com.islamicprayer.R;
import melrarel.com.islamicprayer.utils.Utils;

public class QuranFragment extends Fragment {

    private AQuery aQuery;

    public QuranFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_quran, container, false);
        aQuery = new AQuery(rootView);

        // The adapter gets the hosting activity as its Context, which it later uses to obtain the
        // layout inflater for new rows.
        aQuery.id(R.id.listView).adapter(new QuranListAdaptor(DataLoader.getTitleEnglish(),DataLoader.getTitleArabic(), getActivity()) );
        aQuery.id(R.id.listView).itemClicked(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeActivity homeActivity = (HomeActivity) getActivity();
                // The tapped position is stored in the static index field before the fragment
                // swap, so it is already set when replaceFragment runs; the adapter's item id is
                // this same position.
                QuranDetailFragment.index = position;
                homeActivity.replaceFragment(QuranDetailFragment.class.getName());
            }
        });

        ((HomeActivity) getActivity()).setScreenTitle("Quran");
        LinearLayout addLayout = (LinearLayout) aQuery.id(R.id.addLayout).getView();
        Utils.showBannerAd(addLayout, getActivity());
        return rootView;
    }

    /**
     * Backed by two parallel arrays: the row count comes from the English titles, so the Arabic
     * array must be at least as long or getView fails with an index error.
     */
    class QuranListAdaptor extends BaseAdapter {

        private final String[] titleEng;
        private final String[] titleArabic;
        private final Context context;

        public QuranListAdaptor(String[] titleEng, String[] titleArabic, Context context) {
            this.titleEng = titleEng;
            this.titleArabic = titleArabic;
            this.context = context;
        }

        @Override
        public int getCount() {
            return titleEng.length;
        }

        @Override
        public Object getItem(int position) {
            return titleEng[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int pos, View view, ViewGroup viewGroup) {
            View rowView = view;
            // A null view means there is no recycled row to reuse, so a new one is inflated;
            // otherwise the old row's three text fields are overwritten below.
            if(rowView == null)
            {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                rowView = inflater.inflate(R.layout.quran_list_row, null);
            }

            TextView tvIndex  = (TextView) rowView.findViewById(R.id.tvIndex);
            // Row numbers are 1-based: position 0 shows "1.  ".
            tvIndex.setText(pos+1+".  ");

            TextView tvEng  = (TextView) rowView.findViewById(R.id.txtTitleEng);
            tvEng.setText(titleEng[pos]);

            TextView tvArabic  = (TextView) rowView.findViewById(R.id.txtTitleArabic);
            tvArabic.setText(titleArabic[pos]);


            return rowView;
        }
    }

}
