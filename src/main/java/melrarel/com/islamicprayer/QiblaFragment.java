/*
 * Shows a compass with a needle set to the Qibla bearing. onCreateView works out the bearing once
 * from the stored location with the Jitl library and sets the needle's base rotation.
 * onSensorChanged then turns the compass face and the needle by the device heading. The listener
 * is registered in onResume and removed in onPause, so headings arrive only while the fragment is
 * in the foreground.
 */
package melrarel.com.islamicprayer;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.androidquery.AQuery;

import melrarel.com.islamicprayer.location.LocationData;
import melrarel.com.islamicprayer.location.LocationStore;
import melrarel.com.islamicprayer.utils.Utils;

import net.sourceforge.jitl.Jitl;
import net.sourceforge.jitl.Method;
import net.sourceforge.jitl.Rounding;
import net.sourceforge.jitl.astro.Dms;
import net.sourceforge.jitl.astro.Location;

public class QiblaFragment extends Fragment implements SensorEventListener {


    private SensorManager mSensorManager;
    private ImageView imvNiddle;
    private ImageView imvQibla;
    /**
     * The needle's rotation, in degrees, when the heading is zero. It is set once from the Qibla
     * bearing and used as the offset on every sensor update.
     */
    private float currentDegree = 0f;
    private AQuery aQuery;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_qibla, container, false);


        aQuery = new AQuery(rootView);
        imvNiddle = aQuery.id(R.id.imvNiddle).getImageView();
        imvQibla = aQuery.id(R.id.imvQibla).getImageView();

        final Method m = Method.KARACHI_HANAF.copy();
        m.setRound(Rounding.NONE);
        LocationData locationData = LocationStore.getLocationData(getActivity());
        final Jitl j = new Jitl(new Location(locationData.getLatitude(),locationData.getLongnitude(),locationData.getTimeZone(),0),m);

        final Dms qibla = j.getNorthQibla();
        // The rotation is 360 minus the bearing, so a bearing of 45 gives 315.
        int angle = 360-qibla.getDegree();
        imvNiddle.setRotation(angle);
        currentDegree = angle;

        aQuery.id(R.id.tvQuibla).text("Qibla Direction "+angle+"°");
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);

        ((HomeActivity) getActivity()).setScreenTitle("Qibla");


        LinearLayout addLayout = (LinearLayout) aQuery.id(R.id.addLayout).getView();
        Utils.showBannerAd(addLayout, getActivity());

        return rootView;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

        // For the orientation sensor, values[0] is the azimuth in degrees. Rounding it means the
        // views turn only in whole-degree steps.
        float degree = Math.round(sensorEvent.values[0]);

// rotate the arrow
        imvNiddle.setRotation(currentDegree - degree);
        // Both views turn by minus the heading, so the needle keeps its offset from the face. With
        // currentDegree 315 and heading 90, the needle sits at 225 and the face at -90.
        imvQibla.setRotation(-degree);
    }


    /**
     * Accuracy changes are ignored, and readings are used as they arrive.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onResume() {

        super.onResume();
        // for the system's orientation sensor registered listeners
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onPause() {

        super.onPause();
        // to stop the listener
        mSensorManager.unregisterListener(this);
    }

}
