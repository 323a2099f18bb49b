/*
 * Groups surface points under one name, keyed in a hashtable by each point's id.
 */
package RaldaRix;

import java.util.Hashtable;

public class Surface
{
  Hashtable surfPoints = new Hashtable();
  private String name;
  
  public Surface()
  {
  }
  
  public Surface(String name)
  {
    this.name = name;
  }
  
  /**
   * A point whose id is already present replaces the earlier one; a null point or null id throws
   * NullPointerException.
   */
  public void addSurfPoint(SurfacePoint surfPoint)
  {
    surfPoints.put(surfPoint.getId(), surfPoint);
  }
  
  /**
   * Returns null when no point has that id.
   */
  public SurfacePoint getSurfPoint(String id)
  {
    return (SurfacePoint)surfPoints.get(id);
  }
  
  public String getName()
  {
    return name;
  }
  
  public void setName(String newName)
  {
    name = newName;
  }
}
