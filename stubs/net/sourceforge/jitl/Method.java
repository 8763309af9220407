// Stand-in for the jitl library's calculation method: the one preset QiblaFragment names.
package net.sourceforge.jitl;

public class Method {

    public static final Method KARACHI_HANAF = new Method();

    private Rounding round;

    public Method copy() {
        Method m = new Method();
        m.round = round;
        return m;
    }

    public void setRound(Rounding round) {
        this.round = round;
    }
}
