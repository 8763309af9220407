/*
 * Shows one wallpaper chosen by name and lets the user set it or share it. The name arrives as the
 * "data" string in the fragment arguments, which WallpaperFragment puts there. Utils turns that
 * name into a drawable for display and into a resource id for both buttons. Setting passes the id
 * to WallpaperManager, while sharing decodes the resource to a bitmap, writes it as a PNG file on
 * external storage, and sends the file URI through a chooser.
 */
package melrarel.com.islamicprayer;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.androidquery.AQuery;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import melrarel.com.islamicprayer.utils.Utils;

public class WallpaperDetailFragment extends Fragment {
    private AQuery aQuery;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.wallpaper_detail, container, false);
        aQuery = new AQuery(rootView);
        ((HomeActivity) getActivity()).setScreenTitle("Wallpaper");
        Bundle bundle = this.getArguments();
        // The fragment must be created with arguments holding "data"; a null arguments bundle
        // would throw here.
        final String wall = bundle.getString("data");

        aQuery.id(R.id.imvWall).image(Utils.getDrawableFromRes(getActivity(), wall));

        aQuery.id(R.id.btnSetWall).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WallpaperManager myWallpaperManager
                        = WallpaperManager.getInstance(getActivity());
                try {
                    // setResource needs the SET_WALLPAPER permission and can throw IOException;
                    // success is told only when it returns.
                    myWallpaperManager.setResource(Utils.getResId(getActivity(),wall));
                    Toast.makeText(getActivity(), "Set as wallpaper successfully!!!", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "The wallpaper could not be set.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        aQuery.id(R.id.btnSare).clicked(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View view) {
                // Decodes the full resource so it can be written out as a file, since a resource
                // id cannot be attached to a share intent directly.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                        Utils.getResId(getActivity(), wall));
                // Every share writes to the same wallpaper.png in one folder, overwriting the
                // previous file; the result of mkdirs is not checked, so a failure shows up when
                // the FileOutputStream is opened and is reported by the catch below.
                File filepath = Environment.getExternalStorageDirectory();
                File dir = new File(filepath.getAbsolutePath() + "/Islamic app/");
                dir.mkdirs();
                File file = new File(dir, "wallpaper.png");
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/png");
                    OutputStream output = new FileOutputStream(file);
                    // PNG is lossless, so the quality value 100 is ignored by compress.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                    output.flush();
                    output.close();
                    Uri uri = Uri.fromFile(file);
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(share, "Share Wallpaper"));
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "The wallpaper could not be shared.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return rootView;
    }
}
