/*
 * Shows one Quran chapter as a list in which each row pairs an English line with the Arabic line
 * at the same position. On view creation it reads the static index, loads two asset text files
 * named from index+1 and splits each into lines. It gives both lists to an inner adapter, then
 * sets the screen title from DataLoader and adds a banner ad.
 */
package melrarel.com.islamicprayer.quran;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.AQuery;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import melrarel.com.islamicprayer.HomeActivity;
import melrarel.com.islamicprayer.R;
import melrarel.com.islamicprayer.utils.Utils;

public class QuranDetailFragment extends Fragment{
	
	/**
	 * This is a zero-based chapter position shared by all instances and read only in onCreateView.
	 * It must be 0 to 113 when the view is created, and a later change affects only views created
	 * afterwards.
	 */
	public static int index = 0;
	private AQuery aQuery;

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_quran, container, false);
		aQuery = new AQuery(rootView);
		// Files are numbered from 1, so index 0 loads eng/001TEN.txt and arb/001.txt.
		ArrayList<String> listEng = readFileData(getResorcePath(index+1));
		ArrayList<String> listArb = readFileData(getResorcePathArb (index+1));
		
		aQuery.id(R.id.listView).adapter(new QuranDetailAdaptor(listEng,listArb, getActivity()));
		aQuery.id(R.id.listView).getListView().setSelection(0);
		
		// The cast on the next line requires the host activity to be a HomeActivity, or it throws
		// ClassCastException.
		String title = DataLoader.getTitleEnglish()[index];
		((HomeActivity)getActivity()).setScreenTitle(title);
		
		LinearLayout addLayout = (LinearLayout)aQuery.id(R.id.addLayout).getView();
		
		Utils.showBannerAd(addLayout,getActivity());
		
		return rootView;
	}
	
	/**
	 * An empty list is returned when the asset can't be opened or read, because the IOException is
	 * swallowed; the adapter then shows no rows.
	 */
	public ArrayList<String> readFileData(String fileName)
    {
		ArrayList<String> list = new ArrayList<String>();
        
        try {
            InputStream input = getActivity().getAssets().open(fileName);
            
		    // The buffer is sized from available() and read until it is full.
		    int size = input.available();	
		    byte[] buffer = new byte[size];
            new DataInputStream(input).readFully(buffer);
            
            input.close();
            
            // byte buffer into a string
    		String text = new String(buffer);
    		// The bytes are decoded with the platform default charset and split on carriage
    		// returns only, so each segment between them becomes one row.
    		String[] allText = text.split("\r");
        
            for(int i=0; i<allText.length; i++)
            {
            	list.add(allText[i]);
            }
        } catch (IOException e) {
        }
        
         return list;
    }
	
	private String getResorcePath(int index)
	{
		String path = "eng/";
		// The number is zero-padded to three digits: 7 gives 007, 42 gives 042 and 114 gives 114.
		if(index < 10)
			return path +"00"+ index+"TEN.txt";
		else if(index < 100)
			return path +"0"+ index+"TEN.txt";
		else
		return path + index+"TEN.txt";
	}
	
	private String getResorcePathArb(int index)
	{
		String path = "arb/";
		if(index < 10)
			return path +"00"+ index+".txt";
		else if(index < 100)
			return path +"0"+ index+".txt";
		else
		return path + index+".txt";
	}

	class QuranDetailAdaptor extends BaseAdapter{
		
		private final ArrayList<String> detailEng;
		private final ArrayList<String> detailArabic;
		
		private final Context context;
		
		public QuranDetailAdaptor(ArrayList<String> detailEng, ArrayList<String> detailArabic, Context context) {
			this.detailEng = detailEng;
			this.detailArabic = detailArabic;
			this.context = context;
		}
		

		/**
		 * The row count comes from the English list alone, so the Arabic list needs at least as
		 * many entries or getView throws IndexOutOfBoundsException.
		 */
		public int getCount() {
			return detailEng.size();
		}

		public Object getItem(int index) {
			return detailEng.get(index);
		}

		public long getItemId(int arg0) {
			return arg0;
		}

		public View getView(int pos, View convertView, ViewGroup viewGroup) {
			
			View rowView = convertView;
			
			// A recycled row is reused when one is passed in, and a new one is inflated only
			// otherwise.
			if (rowView == null) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				rowView = inflater.inflate(R.layout.quran_detail_row, null);
			}
			
			TextView tvEng = (TextView) rowView.findViewById(R.id.txtTitleEng);
			tvEng.setText(detailEng.get(pos));
			
			TextView tvArabic = (TextView) rowView.findViewById(R.id.txtTitleArabic);
			tvArabic.setText(detailArabic.get(pos));
			
			return rowView;
		}
	}

}
