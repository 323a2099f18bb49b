/*
 * Integer codes for a drawing element's type, a coordinate order and an arc direction; values
 * repeat across the three groups, so a code has meaning only within its group.
 */
package RaldaRix;

public interface DrawingConstants {
    public static final int NONE = 0;
    public static final int POINT = 1;
    public static final int LINE = 2;
    public static final int ARC = 3;
    public static final int TEXT = 4;
    public static final int LSTRING = 5;
    public static final int STRUCT = 6;
    
    public static final int NORTHEAST = 1;
    public static final int EASTNORTH = 2;
    
    public static final int CW = 1;
    public static final int CCW = -1;
    
}
