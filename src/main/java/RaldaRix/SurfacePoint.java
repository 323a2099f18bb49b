/*
 * Holds one point's id and its X and Y coordinates; Surface uses the id as the point's key.
 */
package RaldaRix;

public class SurfacePoint
{
  private String id;
  private double xcoord;
  private double ycoord;
  
  /**
   * Leaves the id null and both coordinates at 0.0, so an id must be set before the point is added
   * to a Surface.
   */
  public SurfacePoint()
  {
  }
  
  public SurfacePoint(String id, double xcoord, double ycoord)
  {
    this.id = id;
    this.xcoord = xcoord;
    this.ycoord = ycoord;
  }
  
  public String getId()
    {
    return id;
    }
    
    /**
     * Changing the id after the point is in a Surface does not re-key it; the entry stays under
     * the old id.
     */
    public void setId(String newId)
    {
       id = newId;
    }
    
  public void setXcoord(double newXcoord)
    {
       xcoord = newXcoord;
    }
  public double getXcoord()
    {
    return xcoord;
    }
  public void setYcoord(double newYcoord)
    {
       ycoord = newYcoord;
    }
  public double getYcoord()
    {
    return ycoord;
    }
}
