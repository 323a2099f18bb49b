/*
 * Looks up surfaces by name; adding a surface with an existing name replaces it.
 */
package RaldaRix;

import java.util.Hashtable;

public class SurfaceReference
{
  Hashtable surfaces = new Hashtable();
  
  public void addSurface(Surface surface)
  {
    surfaces.put(surface.getName(), surface);
  }

  public Surface getSurface(String name)
  {
    return (Surface)surfaces.get(name);
  }
}
