/*
 * Lists NamesData's English titles, each row showing its 1-based number, the title, and the
 * meaning at the same index. The data is local, so the progress view is hidden at once. The host
 * must be a HomeActivity, since the screen title is set through that cast.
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

import melrarel.com.islamicprayer.data.NamesData;
import melrarel.com.islamicprayer.utils.Utils;

/**
 * Lists the 99 names, each with its meaning from NamesData.
 */
public class NamesFragment extends Fragment {

    private AQuery aQuery;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_names, container, false);

        aQuery = new AQuery(rootView);
        // Nothing loads in the background here, so the spinner is hidden straight away.
        aQuery.id(R.id.progress).gone();

        // One AQuery serves every row, pointed at each new row view through recycle.
        final AQuery listQuery = new AQuery(getActivity());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.quran_list_row, NamesData.getTitleEnglish()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A fresh row is inflated on each call, and convertView is ignored.
                View view = getActivity().getLayoutInflater().inflate(R.layout.quran_list_row, null);
                AQuery aq = listQuery.recycle(view);
                // For example, position 0 shows "1.  ".
                aq.id(R.id.tvIndex).text((position + 1) + ".  ");
                aq.id(R.id.txtTitleEng).text(getItem(position));
                // NamesData.getMeaning() must have at least as many entries as the titles, matched
                // by index.
                aq.id(R.id.txtTitleArabic).text(NamesData.getMeaning().get(position));
                return view;
            }
        };
        aQuery.id(R.id.listView).adapter(adapter);

        ((HomeActivity) getActivity()).setScreenTitle("Names");
        // Holds the banner that Utils.showBannerAd adds.
        LinearLayout addLayout = (LinearLayout) aQuery.id(R.id.addLayout).getView();
        Utils.showBannerAd(addLayout, getActivity());
        return rootView;
    }
}
