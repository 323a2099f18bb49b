/*
 * Maps a rectangular world window onto a pixel bitmap and draws into an off-screen image through
 * one Graphics2D. setCoordSize fixes the window, the bitmap setters fix the pixel size, and
 * setScales or clearImage derive pixels-per-unit factors and replace the image, so they must run
 * before any drawing method. World X grows rightward from originX; world Y is flipped to grow
 * upward, then lifted by yShift pixels. drawObject dispatches on an object's type to point, line,
 * arc and label routines, and drawGrid adds labelled lines at fixed world spacings.
 */
package RaldaRix;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.SystemColor;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public class XSGraphics extends JPanel
  implements DrawingConstants
  {
  /**
   * Pixel size of the image that createBuffer allocates.
   */
  private int bitmapWidth;
  private int bitmapHeight;
  /**
   * Low corner of the world window; extentsX and extentsY are its high corner.
   */
  private double originX;
  private double originY;
  private double extentsX;
  private double extentsY;
  /**
   * Pixels per world unit, set by calcXscale and calcYscale.
   */
  private double scaleX = 1;
  private double scaleY = 1;
  /**
   * Replaced together with g2 by every createBuffer; null until then, so drawing before setScales
   * or clearImage fails.
   */
  BufferedImage img;
  private Graphics2D g2;
  /**
   * Pixels subtracted from every converted Y, moving the drawing up the screen.
   */
  private int yShift = 0;
  /**
   * World spacing of the vertical and the horizontal grid lines.
   */
  private double hgrid = 100;
  private double vgrid = 10;
  /**
   * World X of an extra labelled vertical line that drawGrid draws whenever it draws a grid.
   */
  private double startXcoord = 0;

  public XSGraphics() {
      super();
      // A new component has zero size, so these stay 0 until the setters run; BufferedImage
      // rejects a zero size, so the sizes must be set before setScales or clearImage.
      bitmapWidth = getWidth();
      bitmapHeight = getHeight();
      setBackground(Color.black);
      // A default window from 3300 to 3400 on both axes.
      originX = 3300;
      originY = 3300;
      extentsX = 3400;
      extentsY = 3400;
    try {
      initBackground();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void setBitmapWidth(int width) {
    bitmapWidth = width;
  }

  public void setBitmapHeight(int height) {
    bitmapHeight = height;
  }
  /**
   * Width that keeps the window's proportions at the current height. For example, a height of
   * 800 px with a 200 x 100 window gives a ratio of 0.5 and returns 1600.
   */
  public int getHorizAspectSizing(){
     double hvratio = (extentsY - originY) / (extentsX - originX);
     double newBWidth = bitmapHeight / hvratio;
     return (int)newBWidth;
  }


public void setOriginX(double xcoord) {
  originX = xcoord;
}

public double getOriginX() {
  return originX;
}

public void setOriginY(double ycoord) {
  originY = ycoord;
}

public double getOriginY() {
  return originY;
}

public void setExtentsX(double xcoord) {
  extentsX = xcoord;
}

public double getExtentsX() {
  return extentsX;
}

public void setExtentsY(double ycoord) {
  extentsY = ycoord;
}

public double getExtentsY() {
  return extentsY;
}

/**
 * Nothing checks the order; low equal to high makes the scale division give infinity.
 */
public void setCoordSize(double lowX, double lowY, double highX, double highY) {
  originX = lowX;
  originY = lowY;
  extentsX = highX;
  extentsY = highY;
}

public double scaleHorizCoor(double coord) {
  return coord * scaleX;
}

public double scaleVertCoor(double coord) {
  return coord * scaleX;
}

/**
 * An 800-pixel width over a 0 to 200 window gives 4 pixels per unit.
 */
public void calcXscale() {
  scaleX = bitmapWidth / (extentsX - originX);
}


public void calcYscale() {
  scaleY = bitmapHeight / (extentsY - originY);
}


/**
 * With originX 0 and 4 pixels per unit, X 50 lands at column 200.
 */
public double translateXCoord(double xcoord) {
  return scaleHorizCoor(xcoord - originX);
}



/**
 * Subtracting from bitmapHeight flips the axis so larger Y is higher; with height 600, vertical
 * factor 4, origin 0 and no shift, Y 25 lands at row 500.
 */
public double translateYCoord(double Vert) {
  double el = scaleVertCoor(Vert - originY);
  return bitmapHeight-el-yShift;
}

/**
 * Inverse of translateXCoord: column 200 at 4 pixels per unit and origin 0 gives 50; dividing the
 * int by a double keeps the fraction.
 */
public double reverseHoriz(int screenX){
  return (screenX/scaleX) + originX;
}


/**
 * Exact inverse of translateYCoord for any yShift.
 */
public double reverseVertical(int screenY) {
  return originY + (translateYCoord(originY) - screenY) / scaleVertCoor(1);
}

/**
 * Rebuilding the buffer discards everything drawn so far and resets the colour to white and the
 * font to the default.
 */
public void setScales() {
    calcXscale();
    calcYscale();
    createBuffer();
}

/**
 * Performs the same steps as setScales.
 */
public void clearImage() {
    calcXscale();
    calcYscale();
	createBuffer();
}

/**
 * Black background, with white as the initial drawing colour.
 */
private void createBuffer(){
  //create image buffer
  img = new BufferedImage(bitmapWidth, bitmapHeight, BufferedImage.TYPE_INT_ARGB);
  g2 = img.createGraphics();
  g2.setColor(Color.black);
  g2.fillRect(0, 0, bitmapWidth, bitmapHeight);
  g2.setColor(Color.white);
}

public BufferedImage getImage() {
  return img;
}

public void setDrawingColor(Color color){
  g2.setColor(color);
}

public void setActiveColor(Color color){
  g2.setColor(color);
}

public void setDrawingFont(Font font){
  float tSize = font.getSize2D();
  Font nT = new Font(font.getFontName(), font.getStyle(), (int)scaleVertCoor(tSize));
  g2.setFont(nT);
}

/**
 * The size is taken as world units and scaled to pixels, truncated, so size 2 at a vertical factor
 * of 4 draws at size 8.
 */
public void setActiveFont(Font font){
  float tSize = font.getSize2D();
  Font nT = new Font(font.getFontName(), font.getStyle(), (int)scaleVertCoor(tSize));
  g2.setFont(nT);
}

public void setDrawingStroke(BasicStroke stroke){
  g2.setStroke(stroke);
}

/**
 * Points are read from the object by role name; types not listed are ignored.
 */
public void drawObject(Draw2D draw2d){
  switch(draw2d.type){
    case POINT:
      PlanPoint p = draw2d.getPoint("locate");
      drawPointMarker(p, draw2d.txt);
      break;
    case LINE:
      PlanPoint p1 = draw2d.getPoint("start");
      PlanPoint p2 = draw2d.getPoint("end");
      drawLineSegment(p1, p2);
      break;
    case ARC:
      PlanPoint st = draw2d.getPoint("start");
      PlanPoint ce = draw2d.getPoint("center");
      PlanPoint en = draw2d.getPoint("end");
      drawArcSegment(st.getXCoord(), st.getYCoord(),
                     ce.getXCoord(), ce.getYCoord(),
                     en.getXCoord(), en.getYCoord());
      break;
    case TEXT:
      PlanPoint loc = draw2d.getPoint("locate");
      String label = draw2d.txt;
      drawLabel(loc, label);
      break;
    case 6:
      //for absolute positioning on the screen
      PlanPoint lo = draw2d.getPoint("locate");
      String label1 = draw2d.txt;
      // The location is converted here and passed to the pixel overload, which draws without
      // converting again.
      int xc = (int)translateXCoord(lo.getXCoord());
      int yc = (int)translateYCoord(lo.getYCoord());
      drawLabel(xc, yc, label1);
      break;
    default:
      break;
  }
}


/**
 * Draws a triangle whose half-width and half-height equal the current font size: size 8 at (100,
 * 100) puts the apex at (100, 92) and the base from (92, 108) to (108, 108). The name's baseline
 * then starts at the point itself.
 */
private void drawPointMarker(PlanPoint pt, String name) {
  float xc = (float)translateXCoord(pt.getXCoord());
  float yc = (float)translateYCoord(pt.getYCoord());
  int sizing = g2.getFont().getSize();
  int xci = (int)xc;
  int yci = (int)yc;
  g2.drawLine(xci-sizing, yci+sizing, xci, yci-sizing);
  g2.drawLine(xci, yci-sizing, xci+sizing, yci+sizing);
  g2.drawLine(xci+sizing, yci+sizing, xci-sizing, yci+sizing);
  //draw text of name at the marker position
  g2.drawString(name, xc, yc);
}

private void drawLabel(PlanPoint lp, String label){
  float xc = (float)translateXCoord(lp.getXCoord());
  float yc = (float)translateYCoord(lp.getYCoord());
  g2.drawString(label, xc, yc);
}

protected void drawLabel(double xcoord, double ycoord, String label){
  float xc = (float)translateXCoord(xcoord);
  float yc = (float)translateYCoord(ycoord);
  g2.drawString(label, xc, yc);
}

/**
 * Pixel overload; drawGrid's int arguments resolve to this one, so its labels sit at fixed screen
 * positions.
 */
private void drawLabel(int xc, int yc, String label){
  g2.drawString(label, xc, yc);
}

/**
 * Draws nothing, not even horizontal lines, unless the window is wider than hgrid; leaves the
 * drawing colour light gray.
 */
public void drawGrid() {
  if((extentsX-originX)>hgrid){
    g2.setColor(Color.lightGray);
    int iX, iY, xi, yi;
    // One line for each multiple of hgrid above originX and up to extentsX.
    iX = (int)(Math.floor(extentsX/hgrid) - Math.floor(originX/hgrid));
    // First line strictly above originX. For example, 250 gives 300, -250 gives -200, and 300
    // gives 400.
    double gridXOrigin = (Math.floor(originX/hgrid) + 1) * hgrid;
    // The startXcoord line is drawn and labelled at top and bottom whether or not it falls inside
    // the window.
    int initX = (int)translateXCoord(startXcoord);
    g2.drawLine(initX, 0, initX, bitmapHeight);
    drawLabel(initX, 10, String.valueOf(startXcoord));
    drawLabel(initX, (bitmapHeight-10), String.valueOf(startXcoord));
    for(int h=0; h<iX; h++){
      xi = (int)translateXCoord(gridXOrigin);
      g2.drawLine(xi, 0, xi, bitmapHeight);
      drawLabel(xi, 10, String.valueOf(gridXOrigin));
      drawLabel(xi, (bitmapHeight-10), String.valueOf(gridXOrigin));
      gridXOrigin += hgrid;
    }
    // Horizontal lines count the same way with vgrid and are labelled at the left edge and 10
    // pixels from the right.
    iY = (int)(Math.floor(extentsY/vgrid) - Math.floor(originY/vgrid));
    double gridYOrigin = (Math.floor(originY/vgrid) + 1) * vgrid;
    for(int v=0; v<iY; v++){
      yi = (int)translateYCoord(gridYOrigin);
      g2.drawLine(0, yi, bitmapWidth, yi);
      drawLabel(0, yi, String.valueOf(gridYOrigin));
      drawLabel(bitmapWidth-10, yi, String.valueOf(gridYOrigin));
      gridYOrigin += vgrid;
    }
  }
}


public void drawALine(int x1, int y1, int x2, int y2){
  g2.drawLine(x1, y1, x2, y2);
}

/**
 * Any exception, such as a missing point, is printed and the segment is skipped.
 */
private void drawLineSegment(PlanPoint p1, PlanPoint p2) {
  try {
    int x1 = (int)translateXCoord(p1.getXCoord());
    int y1 = (int)translateYCoord(p1.getYCoord());
    int x2 = (int)translateXCoord(p2.getXCoord());
    int y2 = (int)translateYCoord(p2.getYCoord());
    g2.drawLine(x1, y1, x2, y2);
  }
  catch (Exception e) {
    e.printStackTrace();
  }
}


//param start and end are of the form x,y

private void drawArcSegment(double sXd, double sYd, double cXd, double cYd, double eXd, double eYd){
  try {
    // The radius is the distance from centre to end point; the start point contributes only its
    // angle.
    double preRadius = Math.sqrt(Math.pow(eXd-cXd,2)+Math.pow(eYd-cYd,2));
    double radius = Math.abs(preRadius);
    // The bounding square's corner is one radius left of and above the centre in world units,
    // which the Y flip makes its screen top-left.
    double curOx = cXd - radius;
    double curOy = cYd + radius;
    int curveOx = (int)translateXCoord(curOx);
    int curveOy = (int)translateYCoord(curOy);
    int curveW = (int)scaleHorizCoor(radius);
    int curveH = (int)scaleVertCoor(radius);
    // Angles are degrees counter-clockwise from the positive X axis, as Graphics.drawArc expects;
    // the flipped Y keeps world counter-clockwise matching screen counter-clockwise.
    double startAngleA = computeAngle(sXd, sYd, cXd, cYd);
    double endAngleA = computeAngle(eXd, eYd, cXd, cYd);
    double sweep = endAngleA - startAngleA;
    double shortSweep = sweep;
    // Keeps the sweep from wrapping the long way around, either way. For example, a start of 260
    // and an end of 10 gives -250, which becomes 110, and the reverse gives 250, which becomes -110.
    if(sweep <= -180){
      shortSweep = 360 + sweep;
    }
    else if(sweep > 180){
      shortSweep = sweep - 360;
    }
    int startAngle = (int)Math.round(startAngleA);
    int arcAngle = (int)Math.round(shortSweep);
    g2.drawArc(curveOx, curveOy, curveW*2, curveH*2, startAngle, arcAngle);
  }
  catch (Exception dce) {
    dce.printStackTrace();
  }
}


/**
 * Called as (point, centre), it returns the point's direction around the centre in degrees, from
 * -90 up to 270. The arctangent alone covers only -90 to 90, so points left of the centre get 180
 * added: dx -1, dy 1 gives -45 + 180 = 135. Straight above gives 90, straight below -90, and a
 * point on the centre gives NaN.
 */
private double computeAngle(double xO, double yO, double xE, double yE)
  throws Exception{
  double stLineX = xO - xE;
  double stLineY = yO - yE;
  double tanA = stLineY / stLineX;
  double angle = Math.atan(tanA) * 180 / Math.PI;
  if(stLineX >= 0){
    return angle;
  }
  else {
   return 180 + angle;
  }
}

private void initBackground() throws Exception{
  setBackground(SystemColor.controlText);
}

public void setYShift(int newYShift) {
  yShift = newYShift;
}

public int getYShift() {
 return yShift;
}

public void setHgrid(double newHgrid) {
  hgrid = newHgrid;
}

public double getHgrid() {
 return hgrid;
}

public void setVgrid(double newVgrid) {
  vgrid = newVgrid;
}

public double getVgrid() {
 return vgrid;
}

public void setStartXcoord(double newStartXcoord) {
  startXcoord = newStartXcoord;
}

public double getStartXcoord() {
 return startXcoord;
}

}
