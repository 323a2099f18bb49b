/*
 * Named stroke settings: a width, cap and join codes from DisplayConstants, a dash pattern and a
 * symbol for each end, which stay null unless set.
 */
package RaldaRix;

public class DisplayLineStyle implements DisplayConstants {
    public String name = "default";
    public int width = 1;
    public int cap = CAP_SQUARE;
    public int join = JOIN_MITER;
    
    public float[] dash = {1.0f};
    
    public DisplaySymbol startSymbol;
    public DisplaySymbol endSymbol;
    
    public DisplayLineStyle() {
        // empty constructor
    }
    public DisplayLineStyle(String name) {
        this.name = name;
    }
}
