/*
 * Displays drawing objects on a Swing panel by rendering them into an off-screen image held by an
 * XSGraphics helper and copying that image in paint. Objects added to either list widen a running
 * world extent box. addProfileRange snapshots that box into a ProfileRange keyed by surface name,
 * then zeroes it for the next surface. setRanges, setCoordRanges and the zoom methods choose the
 * world window that XSGraphics maps onto pixels, and each window change that calls setScales
 * starts a blank buffer, so reDraw has to run to show the objects again. Pixel positions passed to
 * the setters drive the zoom-window rectangle and processZoomWindow.
 */
package RaldaRix;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;

public class XSCanvas extends JPanel
  implements DrawingConstants, DisplayConstants, LXMLCommandIndexing {
  public BufferedImage bimg;
  Vector draws = new Vector();  //holds a collection of the planimetric draw objects
  Vector aliDraws = new Vector();  //holds a collection of the profile draw objects for the alignment
  /**
   * World extents grown by updateExtents; these defaults last only until the first object is added
   * or resetRangeValues zeroes them.
   */
  private double lowX = -10;
  private double lowY = -10;
  private double highX = 150;
  private double highY = 200;
  /**
   * While true, the next updateExtents call replaces all four extents instead of widening them.
   */
  boolean first = true;
  private double aspectRatio = 1.0;
  /**
   * Chooses what paint overlays on the image; the origin and current pixel fields below are the
   * two corners that overlay and processZoomWindow use.
   */
  private int commandIndex = 0;
  private int originXi = 0;
  private int originYi = 0;
  private int currentXi = 0;
  private int currentYi = 0;
  public double originXd = 0.0;
  public double originYd = 0.0;
  public double currentXd = 0.0;
  public double currentYd = 0.0;
  private java.awt.Toolkit toolkit;
  /**
   * Owns the off-screen image and the world-to-pixel mapping; every draw and zoom step goes
   * through it.
   */
  private XSGraphics xsGraphics = new XSGraphics();
  private DisplayStyleLibrary styleLibrary = new DisplayStyleLibrary();

  StringBuffer errors = new StringBuffer();
  private String currentSurface;
  /**
   * One ProfileRange per surface name; a later range with the same name replaces the earlier one.
   */
  private Hashtable profileRanges = new Hashtable();
  private String currentAlignment;


  /**
   * Failures while fetching the toolkit or setting the background are printed and construction
   * continues.
   */
  public XSCanvas() {

    super();
    try {
      toolkit = getToolkit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    try {
      initBackground();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }


/**
 * Empties both object lists and replaces the image with a blank one of the current bitmap size;
 * the extent fields keep their old values until the next added object, which restarts them because
 * first is set.
 */
public void clearAll() {
	draws.clear();
	aliDraws.clear();
	xsGraphics.clearImage();
    first = true;
    repaint();
}


/**
 * Pads the window horizontally by a tenth of its width, truncated to a whole number, so 0 to 155
 * gives a margin of 15 and a window of -15 to 170; the new scales come with a blank buffer on
 * which only the grid is drawn.
 */
public void setCoordRanges(double lowx, double lowy, double highx, double highy) {
    lowX = lowx;
    lowY = lowy;
    highX = highx;
    highY = highy;
    int margin = (int)((highx - lowx) / 10);
    xsGraphics.setCoordSize(lowx - margin, lowy, highx + margin, highy);
    xsGraphics.setScales();
    xsGraphics.drawGrid();
}

/**
 * setScales replaces the buffer, so anything already drawn is lost.
 */
public void setBitmapSize(int width, int height) {
 xsGraphics.setBitmapWidth(width);
 xsGraphics.setBitmapHeight(height);
 xsGraphics.setScales();
}


/**
 * Uses the stored extents without padding, unlike setCoordRanges and zoomAll.
 */
public void setupBitmap(int width, int height) {
  xsGraphics.setBitmapWidth(width);
  xsGraphics.setBitmapHeight(height);
  calculateAspectRatio();
  setSize(width, height);
  xsGraphics.setCoordSize(lowX, lowY, highX, highY);
  xsGraphics.setScales();
}

private void reserved() {};

/**
 * For the default extents this is 160 / 210, about 0.76; equal low and high Y give an infinite or
 * NaN ratio rather than an exception.
 */
private void calculateAspectRatio() {
  aspectRatio = (highX-lowX)/(highY-lowY);
}

/**
 * Both corners of the object's box widen the shared extents, so planimetric and profile objects
 * count toward the same range.
 */
public void addDrawObject(Draw2D draw2d) {
  updateExtents(draw2d.getLowX(), draw2d.getLowY());
  updateExtents(draw2d.getHighX(), draw2d.getHighY());
  draws.addElement(draw2d);
}

public void addAlignDrawObject(Draw2D draw2d) {
	  updateExtents(draw2d.getLowX(), draw2d.getLowY());
	  updateExtents(draw2d.getHighX(), draw2d.getHighY());
	  aliDraws.addElement(draw2d);
	}

/**
 * The range takes the extents gathered since the last reset, then the extents are zeroed with
 * first set, so a surface's objects must be added before its range for the range to cover them.
 */
public void addProfileRange(ProfileRange range) {
	range.setHighX(highX);
	range.setHighY(highY);
	range.setLowX(lowX);
	range.setLowY(lowY);
  profileRanges.put(range.getSurfName(), range);
  resetRangeValues();
}

/**
 * An unknown surface name yields null here and a NullPointerException on the next line; unlike
 * setCoordRanges, the tenth-width margin keeps its fraction.
 */
public void setRanges(String surfaceName) {
  ProfileRange prfRange = (ProfileRange)profileRanges.get(surfaceName);
  double margin = (prfRange.getHighX()-prfRange.getLowX())/10;
  xsGraphics.setCoordSize(prfRange.getLowX()-margin,
                          prfRange.getLowY(),
                          prfRange.getHighX()+margin,
                          prfRange.getHighY());
  xsGraphics.setScales();
  xsGraphics.drawGrid();
}

public void resetRangeValues() {
  first = true;
  lowX = 0;
  lowY = 0;
  highX = 0;
  highY = 0;
}

public void reDraw() {
  // This builds a new, blank buffer at the current panel size, so everything below redraws from
  // scratch. The half-height yShift puts origin Y on the middle row.
  setBitmapSize(getSize().width, getSize().height);
  xsGraphics.setYShift(getSize().height / 2);
  xsGraphics.drawGrid();
  // Every object below sets its own colour before it is drawn, so this green never reaches a drawn
  // object.
  xsGraphics.setDrawingColor(Color.green);
  for(int d = 0; d < draws.size(); d++) {
    Draw2D d2 = (Draw2D)draws.elementAt(d);
    // Colour comes from the style's named colour; for text and points the font's own colour then
    // replaces it, and setActiveFont scales the font size with the current zoom.
    DisplayStyle ds = styleLibrary.getDisplayStyle(d2.styleId);
    String colorName = ds.color;
    DisplayColor dColor = styleLibrary.getDisplayColor(colorName);
    Color col = new Color(dColor.getRed(), dColor.getGreen(), dColor.getBlue());
    xsGraphics.setActiveColor(col);
    // text-bearing objects (labels and point markers) use the style's font
    if(d2.type == TEXT || d2.type == POINT) {
      DisplayFont df = styleLibrary.getDisplayFont(ds.font);
      Font fnt = new Font(df.base, Font.PLAIN, df.size);
      xsGraphics.setActiveFont(fnt);
      DisplayColor tc = styleLibrary.getDisplayColor(df.color);
      Color tcol = new Color(tc.getRed(), tc.getGreen(), tc.getBlue());
      xsGraphics.setActiveColor(tcol);
    }
    xsGraphics.drawObject(d2);
  }
  for(int pa = 0; pa < aliDraws.size(); pa++) {
    Draw2D dp2 = (Draw2D)aliDraws.elementAt(pa);
    // Only profile objects whose text equals the current alignment name are drawn; with no
    // alignment set none match, and an object with null text throws here.
    if(dp2.txt.equals(currentAlignment)){
    DisplayStyle dps = styleLibrary.getDisplayStyle(dp2.styleId);
    String colorName = dps.color;
    DisplayColor dpColor = styleLibrary.getDisplayColor(colorName);
    Color pcol = new Color(dpColor.getRed(), dpColor.getGreen(), dpColor.getBlue());
    xsGraphics.setActiveColor(pcol);
    if(dp2.type == TEXT || dp2.type == POINT) {
      DisplayFont dpf = styleLibrary.getDisplayFont(dps.font);
      Font pfnt = new Font(dpf.base, Font.PLAIN, dpf.size);
      xsGraphics.setActiveFont(pfnt);
      DisplayColor tpc = styleLibrary.getDisplayColor(dpf.color);
      Color tpcol = new Color(tpc.getRed(), tpc.getGreen(), tpc.getBlue());
      xsGraphics.setActiveColor(tpcol);
    }
    xsGraphics.drawObject(dp2);
  }
  }
  repaint();
}

public void setCommandIndex(int index){
    commandIndex = index;
}

public void setOriginXi(int xint){
  originXi = xint;
}


public void setOriginYi(int yint){
  originYi = yint;
}


public void setCurrentXi(int xint){
  currentXi = xint;
}


public void setCurrentYi(int yint){
  currentYi = yint;
}

/**
 * Fits the window to the accumulated extents with the same truncated margin as setCoordRanges;
 * reDraw then recomputes the scales for the panel size.
 */
public void zoomAll(){
  double xdiff = highX - lowX;
  int margin = (int)(xdiff / 10);
  xsGraphics.setCoordSize(lowX-margin, lowY, highX+margin, highY);
  reDraw();
}


/**
 * Keeps the centre and moves each edge inward by a quarter of the span, so X 0 to 100 becomes 25
 * to 75, halving the visible width and height.
 */
public void zoomIn(){
  double txo = xsGraphics.getOriginX();
  double tyo = xsGraphics.getOriginY();
  double txe = xsGraphics.getExtentsX();
  double tye = xsGraphics.getExtentsY();
  double xdiff = txe - txo;
  double ydiff = tye - tyo;
  double nxo = txo + (xdiff / 4);
  double nyo = tyo + (ydiff / 4);
  double nxe = txe - (xdiff / 4);
  double nye = tye - (ydiff / 4);
  xsGraphics.setCoordSize(nxo, nyo, nxe, nye);
  xsGraphics.setScales();
  reDraw();
}


/**
 * Moves each edge outward by a quarter of the span, so 0 to 100 becomes -25 to 125, one and a half
 * times the size.
 */
public void zoomOut(){
  double txo = xsGraphics.getOriginX();
  double tyo = xsGraphics.getOriginY();
  double txe = xsGraphics.getExtentsX();
  double tye = xsGraphics.getExtentsY();
  double xdiff = txe - txo;
  double ydiff = tye - tyo;
  double nxo = txo - (xdiff / 4);
  double nyo = tyo - (ydiff / 4);
  double nxe = txe + (xdiff / 4);
  double nye = tye + (ydiff / 4);
  xsGraphics.setCoordSize(nxo, nyo, nxe, nye);
  xsGraphics.setScales();
  reDraw();
}

/**
 * The rectangle goes straight to the screen graphics, not into the buffer, so it is gone on the
 * next paint once the command changes.
 */
public void paint(Graphics g) {
  if(xsGraphics.getImage() != null) {
    g.drawImage(xsGraphics.getImage(), 0, 0, this);
  }
  g.setColor(Color.lightGray);
  switch(commandIndex){
    case ZWINDOW:
      //draw zoom window rectangle on screen
      g.drawLine(originXi, originYi, originXi, currentYi);
      g.drawLine(originXi, currentYi, currentXi, currentYi);
      g.drawLine(currentXi, currentYi, currentXi, originYi);
      g.drawLine(currentXi, originYi, originXi, originYi);
      break;
    default:
      break;
  }
}


private void initBackground() throws Exception {
  setBackground(SystemColor.controlText);
};

/**
 * Orders the converted corners so the window's low corner has the smaller world X and Y; screen Y
 * grows downward, so the larger pixel row gives the smaller world Y. Origin (10, 20) and current
 * (110, 220) take low Y from row 220. The new buffer is left blank; nothing is redrawn here.
 */
public void processZoomWindow() {
  double nox = xsGraphics.reverseHoriz(originXi);
  double noy = xsGraphics.reverseVertical(originYi);
  double nex = xsGraphics.reverseHoriz(currentXi);
  double ney = xsGraphics.reverseVertical(currentYi);
  if(originXi > currentXi) {
    nox = xsGraphics.reverseHoriz(currentXi);
    nex = xsGraphics.reverseHoriz(originXi);
  }
  if(originYi < currentYi) {
    noy = xsGraphics.reverseVertical(currentYi);
    ney = xsGraphics.reverseVertical(originYi);
  }
  xsGraphics.setCoordSize(nox, noy, nex, ney);
  xsGraphics.setScales();
}

/**
 * Pixel column to world X under the current window and scale.
 */
public double getXCoord(int i) {
  return xsGraphics.reverseHoriz(i);
}


public double getYCoord(int i) {
  return xsGraphics.reverseVertical(i);
}


/**
 * Once set, low never exceeds high, so a value can only raise the high or lower the low, which is
 * why else-if is enough.
 */
private void updateExtents(double hcoord, double vcoord) {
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
    else
      if(hcoord < lowX) {
        lowX = hcoord;
      }
    if(vcoord > highY) {
      highY = vcoord;
    }
    else
      if(vcoord < lowY) {
        lowY = vcoord;
      }
  }
}

public void setCurrentSurface(String newCurrentSurface) {
  currentSurface = newCurrentSurface;
}

public String getCurrentSurface() {
  return currentSurface;
}

public void setCurrentAlignment(String newCurrentAlignment) {
	  currentAlignment = newCurrentAlignment;
	}

	public String getCurrentAlignment() {
	 return currentAlignment;
	}
}
