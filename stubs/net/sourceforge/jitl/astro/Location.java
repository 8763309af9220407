// Stand-in for the jitl library's place: latitude, longitude, UTC offset and daylight saving.
package net.sourceforge.jitl.astro;

public class Location {

    private final double latitude;
    private final double longitude;

    public Location(double latitude, double longitude, double gmtDiff, int dst) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getDegreeLat() {
        return latitude;
    }

    public double getDegreeLong() {
        return longitude;
    }
}
