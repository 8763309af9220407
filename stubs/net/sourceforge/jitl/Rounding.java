// Stand-in for the jitl library's rounding modes (no registry here serves jitl).
package net.sourceforge.jitl;

public enum Rounding {
    NONE
}
