/*
 * A named symbol made of Draw2D shapes kept in insertion order, with an X/Y position; shapes are
 * added one at a time and read back by index.
 */
package RaldaRix;

import java.util.Vector;

public class DisplaySymbol {
    public String name = "default";
    public double XCoord = 0.0;
    public double YCoord = 0.0;
    
    Vector elements = new Vector();
    
    public DisplaySymbol() {
    
    }
    public void addSymbol(Draw2D draw2d) {
        elements.addElement(draw2d);
    }
    public int getSymbolSize() {
        return elements.size();
    }
    /**
     * Valid indexes run from 0 to getSymbolSize() - 1.
     */
    public Draw2D getSymbolAt(int index) {
        return ((Draw2D)elements.elementAt(index));
    }
}
