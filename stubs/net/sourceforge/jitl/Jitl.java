// Stand-in for the jitl library's calculator: only the Qibla direction, computed for real.
package net.sourceforge.jitl;

import net.sourceforge.jitl.astro.Dms;
import net.sourceforge.jitl.astro.Location;

public class Jitl {

    private static final double KAABA_LAT = 21.4225;
    private static final double KAABA_LNG = 39.8262;

    private final Location location;

    public Jitl(Location location, Method method) {
        this.location = location;
    }

    /**
     * The great-circle direction to the Kaaba, in degrees counter-clockwise from north, so that
     * 360 less it is the clockwise bearing.
     */
    public Dms getNorthQibla() {
        double lat = Math.toRadians(location.getDegreeLat());
        double kaabaLat = Math.toRadians(KAABA_LAT);
        double dLng = Math.toRadians(KAABA_LNG - location.getDegreeLong());
        double bearing = Math.toDegrees(Math.atan2(Math.sin(dLng),
                Math.cos(lat) * Math.tan(kaabaLat) - Math.sin(lat) * Math.cos(dLng)));
        return new Dms(((360 - bearing) % 360 + 360) % 360);
    }
}
