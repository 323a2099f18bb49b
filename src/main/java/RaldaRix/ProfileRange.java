/*
 * Holds a surface name plus a rectangular range given by low and high X and Y values. Each bound
 * is set and read on its own, with no check that low stays below high.
 */
package RaldaRix;

public class ProfileRange {
  private String surfName;
  private double lowX;
  private double lowY;
  private double highX;
  private double highY;
  
  /**
   * Only the name is set here; the four bounds stay 0.0 until their setters run.
   */
  public ProfileRange(String surfName)
    {
    this.surfName = surfName;
    }
    
  public String getSurfName()
  {
    return surfName;
  }
    
  public void setSurfName(String newSurfName)
    {
    surfName = newSurfName;
    }
    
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
}
