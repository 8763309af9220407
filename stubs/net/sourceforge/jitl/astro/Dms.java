// Stand-in for the jitl library's angle in degrees, minutes and seconds.
package net.sourceforge.jitl.astro;

public class Dms {

    private final double decimal;

    public Dms(double decimal) {
        this.decimal = decimal;
    }

    public int getDegree() {
        return (int) decimal;
    }
}
