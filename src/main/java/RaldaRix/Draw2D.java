/*
 * A drawing element of one DrawingConstants type that keeps its points by name and tracks a
 * bounding box over them. addPoint passes each point's coordinates to updateCoordRange before
 * storing it, so the low and high X/Y fields grow to cover each point added; the bound setters can
 * overwrite them directly. RaldaRixTreeNode reads these bounds when a Draw2D is added to it, and
 * styleId holds a style name in the form DisplayStyleLibrary uses.
 */
package RaldaRix;

import java.util.Hashtable;

public class Draw2D implements DrawingConstants {
    public int type = NONE;
    /**
     * Keyed by point name, so a second point with the same name replaces the first in the map,
     * while the first point's coordinates stay in the bounds.
     */
    Hashtable dPoints = new Hashtable();
    /**
     * True until the first point arrives; that point seeds all four bounds, which read 0.0 before
     * any point is added.
     */
    boolean first = true;
    
    // The display style associated with this draw2d
    public String info = new String("default");
    public String txt = new String("");
    public String styleId = new String("default");

    
    
    public Draw2D(int type) {
        this.type = type;
    }
    public int getPointSize() {
        return dPoints.size();
    }
    /**
     * Bounds are updated before the put, so a point whose name is null still widens the range even
     * though Hashtable then throws NullPointerException.
     */
    public void addPoint(PlanPoint pPoint) {
        updateCoordRange(pPoint.getXCoord(), pPoint.getYCoord());
        dPoints.put(pPoint.getName(),pPoint);
    }
    public PlanPoint getPoint(String name) {
        return (PlanPoint)dPoints.get(name);
    }
    private void updateCoordRange(double hcoord, double vcoord) {
        // Example: points (5,2), (3,7), (8,1) give lowX 3, highX 8, lowY 1, highY 7. After the
        // seed, a value can exceed the high bound or fall below the low one but not both, hence
        // else-if.
        if(first) {
            lowX = hcoord;
            highX = hcoord;
            lowY = vcoord;
            highY = vcoord;
            first = false;
        }
        else {
            if(hcoord > highX) {
                highX = hcoord;
            }
            else if(hcoord < lowX) {
                lowX = hcoord;
            }
            if(vcoord > highY) {
                highY = vcoord;
            }
            else if(vcoord < lowY) {
                lowY = vcoord;
            }
        }
    }
    
    // These are for the more specific children
    private String state;
    private String code;
    private String zone;
    private String attribute;
    private double lowX;
    private double lowY;
    private double highX;
    private double highY;
    private double direction;
    private double lengthRadius;
    public void setState(String newState) {
        state = newState;
    }
    public String getState() {
        return state;
    }
    public void setCode(String newCode) {
        code = newCode;
    }
    public String getCode() {
        return code;
    }
    public void setZone(String newZone) {
        zone = newZone;
    }
    public String getZone() {
        return zone;
    }
    public void setAttribute(String newAttribute) {
        attribute = newAttribute;
    }
    public String getAttribute() {
        return attribute;
    }
    /**
     * Writing a bound does not clear first, so the first addPoint afterwards replaces all four
     * bounds.
     */
    public void setLowX(double newLowX) {
        lowX = newLowX;
    }
    public double getLowX() {
        return lowX;
    }
    public void setLowY(double newLowY) {
        lowY = newLowY;
    }
    public double getLowY() {
        return lowY;
    }
    public void setHighX(double newHighX) {
        highX = newHighX;
    }
    public double getHighX() {
        return highX;
    }
    public void setHighY(double newHighY) {
        highY = newHighY;
    }
    public double getHighY() {
        return highY;
    }
    public void setDirection(double newDirection) {
        direction = newDirection;
    }
    public double getDirection() {
        return direction;
    }
    public void setLengthRadius(double newLengthRadius) {
        lengthRadius = newLengthRadius;
    }
    public double getLengthRadius() {
        return lengthRadius;
    }
}
