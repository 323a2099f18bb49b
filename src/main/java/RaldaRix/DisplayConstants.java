/*
 * Integer codes for line caps (0–2) and line joins (3–5), with no value shared between the two
 * groups.
 */
package RaldaRix;

public interface DisplayConstants {
    public static final int CAP_BUTT = 0;
    public static final int CAP_ROUND = 1;
    public static final int CAP_SQUARE = 2;
    
    public static final int JOIN_BEVEL = 3;
    public static final int JOIN_MITER = 4;
    public static final int JOIN_ROUND = 5;
}
