/*
 * Holds a point's name and its X and Y coordinates as mutable doubles; the plan canvas reads the
 * coordinates to place line labels at midpoints. Constructors that take no name leave it as
 * "default", and those that take no coordinates leave both at 0.0.
 */
package RaldaRix;

public class PlanPoint {
    private String name = new String("default");
    private double xCoord = 0.0D;
    private double yCoord = 0.0D;

    public PlanPoint() {
    }

    public PlanPoint(String name) {
        this.name = name;
    }

    public PlanPoint(double xCoord, double yCoord) {
        this.xCoord = xCoord;
        this.yCoord = yCoord;
    }

    public PlanPoint(String name, double xCoord, double yCoord) {
        this.name = name;
        this.xCoord = xCoord;
        this.yCoord = yCoord;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setXCoord(double xcoord) {
        this.xCoord = xcoord;
    }

    public double getXCoord() {
        return this.xCoord;
    }

    public void setYCoord(double ycoord) {
        this.yCoord = ycoord;
    }

    public double getYCoord() {
        return this.yCoord;
    }
}
