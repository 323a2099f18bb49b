package RaldaRix;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.SystemColor;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * Off-screen profile renderer: world coordinates are mapped into img by the origin/extents window
 * and the scales, with Y flipped so larger values draw higher.
 */
public class ProfileGraphics extends JPanel implements DrawingConstants
    {
    
    private int bitmapWidth;
    private int bitmapHeight;
    private double originX;         // X coordinate on extreme left of drawing area
    private double originY;         // Y coordinate on extreme bottom of drawing area
    private double extentsX;        // X coordin on extreme right of drawing area
    private double extentsY;        // Y coodr. on extreme topof drawing area
    
    /**
     * Pixels per world unit; stays 1 until calcXscale runs.
     */
    private double horizScale = 1;
    private double vertScale = 1;
    BufferedImage img;              // Graphic in memory for off-screen paint
    private Graphics2D graphics;    // The graphics context for current image
    /**
     * Pixels subtracted from every translated Y, moving the whole drawing up by that amount.
     */
    private int yShift = 0;         // Adjustment to vertical screen location in pixels
    
    private double hgrid = 100;             // horizontal grid size in real world units
    private double vgrid = 10;             // vertical grid size in real world units
    private double startXcoord = 0;
    
    
    public ProfileGraphics()
    {
    super();
        // A freshly constructed Swing component has zero size, so both are 0 here; set the bitmap
        // size before setScales or clearImage, since a zero-sized BufferedImage throws.
        bitmapWidth = getWidth();
        bitmapHeight = getHeight();
    setBackground(Color.black);
    originX = 3300;
    originY = 3300;
    extentsX = 3400;
    extentsY = 3400;
        
    try {
        // Runs after the black background is set, so the panel ends up with
        // SystemColor.controlText.
        initBackground();
    } catch(Exception e) {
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
     * Width that keeps world X and Y at the same scale for the current height. Example: 100 units
     * wide, 50 high, bitmapHeight 400 gives ratio 0.5 and returns 800. Equal X extents give an
     * infinite ratio and return 0.
     */
    public int getHorizAspectSizing() {
        double hvratio = (extentsY - originY)/ (extentsX-originX);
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
    public void setCoordSize(double lowX, double lowY, double highX, double highY)
    {
	originX = lowX;
	originY = lowY;
	extentsX = highX;
	extentsY = highY;
    }
    
    public double scaleHorizCoor(double coord)
	{
	return coord*horizScale;
    }

    public double scaleVertCoor(double coord)
	{
	return coord*horizScale;
    }
    
    public void calcXscale()
    {
        // Example: width 800 over 3300..3400 gives 8 pixels per unit. Equal extents divide by zero
        // and give an infinite scale.
        horizScale = bitmapWidth / (extentsX - originX); // Assume x & y scaling are equal
    }
    
    public void calcYscale()
    {
        vertScale = bitmapHeight / (extentsY - originY);
    }
    
    public double translateXCoord(double xcoord)
    {
        return scaleHorizCoor(xcoord - originX);
    }
    
    /**
     * Screen Y grows downward, so the scaled height is subtracted from the bitmap height. Example:
     * height 600, scale 6, originY 3300, Vert 3310 gives el 60 and returns 540 minus yShift.
     */
    public double translateYCoord(double Vert)
    {
        double el = scaleVertCoor(Vert - originY);
        return bitmapHeight - el - yShift;
    }
    
    public double reverseHoriz(int screenX)
    {
        return (screenX / horizScale) + originX;
    }
    
    public double reverseVertical(int screenY)
    {
        return originY + (translateYCoord(originY) - screenY) / scaleVertCoor(1);
    }
    public void setScales()
    {
        calcXscale();
        calcYscale();
        resetImage();
    }
    
    public void clearImage()
    {
        calcXscale();
    calcYscale();
    resetImage();
    }
    
    /**
     * graphics exists only after this has run, so every drawing and color or font setter needs
     * setScales or clearImage first. Each call discards the previous image.
     */
    private void resetImage()
    {
        img = new BufferedImage(bitmapWidth,
                                bitmapHeight,BufferedImage.TYPE_INT_ARGB);
        graphics = img.createGraphics();
        graphics.setColor(Color.black);
        graphics.fillRect(0,0,bitmapWidth,bitmapHeight);
    graphics.setColor(Color.white);
    }
    

    public BufferedImage getImage()
    {
        return img;
    }

    public void setDrawingColor(Color color)
    {
        graphics.setColor(color);
    }

    public void setActiveColor(Color color)
    {
    graphics.setColor(color);
    }

    /**
     * The point size is scaled by the drawing scale and truncated. Example: 10 at scale 2 gives
     * 20. A scale below 1/size gives size 0.
     */
    public void setDrawingFont(Font font)
    {
    float tSize = font.getSize2D();
        Font nT = new Font(font.getFontName(),
                           font.getStyle(),(int)scaleVertCoor(tSize));
    graphics.setFont(nT);
    }

    public void setActiveFont(Font font)
    {
    float tSize = font.getSize2D();
    Font nT = new Font(font.getFontName(),
               font.getStyle(),(int)scaleVertCoor(tSize));
    graphics.setFont(nT);
    }

    public void setDrawingStroke(BasicStroke stroke)
    {
        graphics.setStroke(stroke);
    }

    // Invoke the draw routine matching the type of the Draw2D object
    public void drawObject(Draw2D draw2d)
    {
        // Type codes 1 to 4 are handled. Any other type draws nothing.
        switch(draw2d.type)
        {
          case POINT:
          {
          PlanPoint p = draw2d.getPoint("locate");
            drawPointMarker(p, draw2d.txt);
        break;
          }

          case LINE:
          {
        PlanPoint p1 = draw2d.getPoint("start");
        PlanPoint p2 = draw2d.getPoint("end");
        drawLineSegment(p1, p2);
        break;
          }

          case ARC:
          {
        PlanPoint st = draw2d.getPoint("start");
        PlanPoint ce = draw2d.getPoint("center");
        PlanPoint en = draw2d.getPoint("end");
        drawCurve(st.getXCoord(), st.getYCoord(),
              ce.getXCoord(), ce.getYCoord(),
              en.getXCoord(), en.getYCoord());
            break;
          }

          case TEXT:
          {
        PlanPoint loc = draw2d.getPoint("locate");
            String label = draw2d.txt;
        drawLabel(loc, label);
            break;
          }

          default:
            break;
        }
    }

    private void drawPointMarker(PlanPoint pt, String name)
    {
        float xc = (float)translateXCoord(pt.getXCoord());
        float yc = (float)translateYCoord(pt.getYCoord());
      
      // We'll draw the point as a triangle with the label next to it
      int sizing = graphics.getFont().getSize();
      
      // NOTE: Translated spots must be integers to DRAW!!!
      int xci = (int)xc;
      int yci = (int)yc;
      
      graphics.drawLine(xci-sizing, yci+sizing, xci, yci-sizing); // Creep up to peak
      graphics.drawLine(xci, yci-sizing, xci+sizing, yci+sizing); // Descend from peak
      graphics.drawLine(xci+sizing, yci+sizing, xci-sizing, yci+sizing); // Flat bottom
      
      // The name starts at the point itself, overlapping the marker.
      graphics.drawString(name, xc, yc);
    }

    private void drawLabel(PlanPoint lp, String label)
    {
        float xc = (float)translateXCoord(lp.getXCoord());
        float yc = (float)translateYCoord(lp.getYCoord());
    graphics.drawString(label, xc, yc);
    }

    private void drawLabel(double xcoord, double ycoord, String label)
    {
    float xc = (float)translateXCoord(xcoord);
    float yc = (float)translateYCoord(ycoord);
    graphics.drawString(label, xc, yc);
    }
    
    private void drawLabel(int xc, int yc, String label)
    {
        graphics.drawString(label, xc, yc);
    }

    public void drawGrid()
    {
    // Horizontal lines are also inside this check, so a range no wider than one hgrid box draws no
    // grid at all.
    if(extentsX - originX > hgrid) { // Grid at least one box wide
        graphics.setColor(Color.lightGray);

        // Number of multiples of hgrid above originX and up to extentsX. Example: 3350..3600
        // gives 3.
        int iX = (int)(Math.floor(extentsX/hgrid) - Math.floor(originX/hgrid));
        
        // The first multiple of hgrid strictly above originX. Example: 3350 gives 3400, 3300 also
        // gives 3400, and -150 gives -100.
        double gridXOrigin = (Math.floor(originX/hgrid) + 1) * hgrid;
        int initX = (int)translateXCoord(startXcoord);
        
        graphics.drawLine(initX, 0, initX, bitmapHeight);
        // Draw initial box margin labels - top & bottom
        drawLabel(initX, 10, String.valueOf(startXcoord));
        drawLabel(initX, bitmapHeight - 10, String.valueOf(startXcoord));
            
        for (int h = 0; h < iX; h++) {
          int xi = (int)translateXCoord(gridXOrigin);
          graphics.drawLine(xi, 0, xi, bitmapHeight);
          // Draw box margin labels - top & bottom
          drawLabel(xi, 10, String.valueOf(gridXOrigin));
          drawLabel(xi, bitmapHeight - 10, String.valueOf(gridXOrigin));
          gridXOrigin += hgrid;


        }
        
        int iY = (int)(Math.floor(extentsY/vgrid) - Math.floor(originY/vgrid));
        // Same rounding as gridXOrigin, giving the first multiple of vgrid above originY.
        double gridYOrigin = (Math.floor(originY/vgrid) + 1) * vgrid;
        
        for (int v = 0; v < iY; v++) {
          int yi = (int)translateYCoord(gridYOrigin);
          graphics.drawLine(0, yi, bitmapWidth, yi);
          // Draw box margin labels - left & right
          drawLabel(0, yi, String.valueOf(gridYOrigin));
          drawLabel(bitmapWidth - 10, yi, String.valueOf(gridYOrigin));
          gridYOrigin += vgrid;
        }
        }
    }
    
    public void drawALine(int x1, int y1, int x2, int y2) {
        graphics.drawLine(x1, y1, x2, y2);
    }
 
    private void drawLineSegment(PlanPoint p1, PlanPoint p2)
    {
    try {
      // Truncated to int because drawLine takes pixel integers. Any exception is printed, and the
      // segment is skipped.
      int x1 = (int)translateXCoord(p1.getXCoord());
      int y1 = (int)translateYCoord(p1.getYCoord());
      int x2 = (int)translateXCoord(p2.getXCoord());
      int y2 = (int)translateYCoord(p2.getYCoord());
        graphics.drawLine(x1, y1, x2, y2);
    }

    catch (Exception e) {
    e.printStackTrace();
    }
    }

    private void drawCurve(double sXd, double sYd, double cXd, double cYd,
                           double eXd, double eYd)
    {
    try {
      // Get the radius from any point to center
      double preRadius = Math.sqrt(Math.pow(eXd - cXd, 2) +
                                   Math.pow(eYd - cYd, 2));

      // Get the radius on screen
        double radius = Math.abs(preRadius);
        // Get the boundaries
      double curOx = cXd - radius;
      double curOy = cYd + radius;

      int curveOx = (int)translateXCoord(curOx);
      int curveOy = (int)translateYCoord(curOy);
	int curveW = (int)scaleHorizCoor(radius);
	int curveH = (int)scaleVertCoor(radius);
      double startAngleA = computeAngle(sXd, sYd, cXd, cYd);
      double endAngleA = computeAngle(eXd, eYd, cXd, cYd);
      // The sweep passed to drawArc runs counterclockwise from the start angle.
      double sweep = endAngleA - startAngleA;
      double shortSweep = sweep;
      // Example: start 350, end 10 gives -340, which becomes a sweep of 20, and start 10, end 350
      // gives 340, which becomes -20.
      if (sweep <= -180) { // Crossing 360 degrees.
      shortSweep = 360 + sweep;
      }
      else if (sweep > 180) { // Crossing 0 degrees.
      shortSweep = sweep - 360;
      }
	int startAngle = (int)Math.round(startAngleA);
	int arcAngle = (int)Math.round(shortSweep);
      graphics.drawArc(curveOx, curveOy, curveW*2, curveH*2,
                       startAngle, arcAngle);
    }
    catch (Exception dce) {
      dce.printStackTrace();
    }
    }


    // Angle in degrees of the line from (xE, yE) to (xO, yO)
    private double computeAngle(double xO, double yO, double xE, double yE)
    throws Exception
    {
    double stLineX = xO - xE;
    double stLineY = yO - yE;
    // When stLineX is 0, tanA is infinite and atan returns ±90. When both offsets are 0, it is
    // NaN.
    double tanA = stLineY/stLineX;
    double angle = 180*(Math.atan(tanA))/Math.PI;
    // atan covers only -90 to 90, so points with negative X offset get 180 added. Example: an
    // offset of (-1, 1) gives -45 + 180 = 135.
    if(stLineX >= 0) return angle;
    return 180 + angle;
    }
        
    private void initBackground()
    throws Exception
    {
        setBackground(SystemColor.controlText);
    }


    public void setYShift(int newYShift)
        {
        yShift = newYShift;
        }
        
    public int getYShift()
        {
        return yShift;
        }
        
        
    public void setHgrid(double newHgrid)
        {
        hgrid = newHgrid;
        }
        
     public double getHgrid()
                {
                 return hgrid;
                }
                       
     public void setVgrid(double newVgrid)
                {
                  vgrid = newVgrid;
                }
                
    public double getVgrid()
                {
                    return vgrid;
                }
    
    
         public void setStartXcoord(double newStartXcoord)
                {
                  startXcoord = newStartXcoord;
                }
                
    public double getStartXcoord()
                {
                    return startXcoord;
                }
        
    
        
    }
