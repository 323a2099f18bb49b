/*
 * Integer command codes: one detail command, eight zoom commands and three measurement commands,
 * numbered 1 to 12 with no value reused.
 */
package RaldaRix;

public interface LXMLCommandIndexing {
    public static final int ELEDETAIL = 1;
    
// ZOOM COMMANDS
    public static final int ZWINDOW = 2;
    public static final int ZIN = 3;
    public static final int ZOUT = 4;
    public static final int ZPAN = 5;
    public static final int ZALL = 6;
    public static final int ZPREV = 7;
    public static final int ZNEXT = 8;
    public static final int ZNAMED = 9;

// MEASUREMENT COMMANDS
    public static final int MLENGTH = 10;
    public static final int MANGLE = 11;
    public static final int MAREA = 12;

}
