/*
 * Stores one LocationData as a Gson JSON string under KEY_LOCATION in the private KEY_SETTINGS
 * preferences. It reads the value back either to report whether a location was saved or to return
 * it, with zero defaults when nothing is stored.
 */
package melrarel.com.islamicprayer.location;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class LocationStore {

	private static final String KEY_SETTINGS = "KEY_SETTINGS";
	private static final String KEY_LOCATION = "KEY_LOCATION";
	
	public static boolean isLocationSet(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences(KEY_SETTINGS, Context.MODE_PRIVATE);
		String preferenceValue = prefs.getString(KEY_LOCATION, "");
		
		Gson gson = new Gson();
		LocationData ld = gson.fromJson(preferenceValue, LocationData.class);
		
		if(ld != null){
			// A latitude and longitude of exactly 0 both count as not set, so a saved point at
			// (0,0) reads as unset.
			if(ld.getLatitude() != 0 || ld.getLongnitude() != 0)
				return true;
		}
		
		return false;
	}
	
	public static LocationData getLocationData(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences(KEY_SETTINGS, Context.MODE_PRIVATE);
		String preferenceValue = prefs.getString(KEY_LOCATION, "");
		
		Gson gson = new Gson();
		LocationData ld = gson.fromJson(preferenceValue, LocationData.class);
		
		// The fallback has latitude, longitude and time zone all zero.
		if(ld == null){
			ld = new LocationData();
			ld.setLatitude(0d);
			ld.setLongnitude(0d);
			ld.setTimeZone(0d);
		}
		
		return ld;
	}
	
	public static void setLocationData(Context context, LocationData ld)
	{
		SharedPreferences prefs = context.getSharedPreferences(KEY_SETTINGS, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		Gson gson = new Gson();
		String json = gson.toJson(ld);
		edit.putString(KEY_LOCATION, json);
		// commit writes synchronously, so the value is saved before this method returns.
		edit.commit();
	}
}
