package melrarel.com.islamicprayer.location;

/**
 * The saved place: latitude and longitude in degrees and the UTC offset in hours. LocationStore
 * keeps it as JSON.
 */
public class LocationData {

	private double latitude;
	private double longnitude;
	private double timeZone;

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongnitude() {
		return longnitude;
	}

	public void setLongnitude(double longnitude) {
		this.longnitude = longnitude;
	}

	public double getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(double timeZone) {
		this.timeZone = timeZone;
	}
}
