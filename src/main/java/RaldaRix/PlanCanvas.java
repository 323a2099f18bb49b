/*
 * Keeps 2D drawing objects for a plan view, tracks the world extents they cover, and renders them
 * into a BufferedGraphics image that paint copies onto the panel. Objects enter through
 * addDrawObject, which widens the extents via extendRange and can drop a line that sameLine
 * matches. reDraw sizes the bitmap to the panel, styles each object from the DisplayStyleLibrary,
 * draws it and labels lines with distance and bearing. Zoom methods change only the visible world
 * window held by BufferedGraphics. Pixel corners set through the setters drive the zoom rectangle
 * in paint and the window chosen by processZoomWindow.
 */
package RaldaRix;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * The type codes LINE, TEXT and POINT and the ZWINDOW command index used below come from the
 * implemented constant interfaces.
 */
public class PlanCanvas extends JPanel implements DrawingConstants, DisplayConstants, LXMLCommandIndexing {
    public BufferedImage bimg;
    /**
     * Holds Draw2D objects in insertion order, and reDraw draws them in that same order.
     */
    Vector draws = new Vector();
    /**
     * World extents of the added objects; these defaults hold only until the first addDrawObject
     * call replaces them with that object's corners.
     */
    private double lowX = -10.0;
    private double lowY = -10.0;
    private double highX = 150.0;
    private double highY = 200.0;
    /**
     * While true, the next extendRange call overwrites all four extents instead of widening them;
     * clearAll sets it back.
     */
    boolean first = true;
    private double aspectRatio = 1.0;
    private float bitmapAspect = 1.0f;
    /**
     * Compared with ZWINDOW in paint to decide whether the zoom rectangle is drawn.
     */
    private int commandIndex = 0;
    /**
     * Pixel corners of the zoom rectangle, set from outside through the setters and read by paint
     * and processZoomWindow.
     */
    private int originXi = 0;
    private int originYi = 0;
    private int currentXi = 0;
    private int currentYi = 0;
    public double originXd = 0.0;
    public double originYd = 0.0;
    public double currentXd = 0.0;
    public double currentYd = 0.0;
    private Toolkit toolkit;
    private BufferedGraphics bufferedGraphics = new BufferedGraphics();
    private DisplayStyleLibrary styleLibrary = new DisplayStyleLibrary();
    StringBuffer errors = new StringBuffer();
    private boolean dimensionLines;

    /**
     * Each step has its own catch, so a failing toolkit lookup still lets initialize run; either
     * failure only prints a stack trace and the panel is still built.
     */
    public PlanCanvas() {
        try {
            this.toolkit = this.getToolkit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            this.initialize();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Setting first makes the next added object restart the extents, but the old extent values
     * stay until then and still drive zoomAll.
     */
    public void clearAll() {
        this.draws.clear();
        this.bufferedGraphics.clearImage();
        this.first = true;
        this.repaint();
    }

    /**
     * With the default extents this gives "LowX:-10.0  LowY:-10.0  HighX:150.0  HighY:200.0  ",
     * each pair followed by two spaces.
     */
    public String getExtents() {
        StringBuffer buff = new StringBuffer();
        buff.append("LowX:").append(this.lowX).append("  ");
        buff.append("LowY:").append(this.lowY).append("  ");
        buff.append("HighX:").append(this.highX).append("  ");
        buff.append("HighY:").append(this.highY).append("  ");
        return buff.toString();
    }

    /**
     * Hands the new extents to BufferedGraphics as the visible window; setBitmapSize then
     * reapplies the panel's current pixel size, which also recomputes the scales for that window.
     */
    public void setCoordRanges(double lowx, double lowy, double highx, double highy) {
        this.lowX = lowx;
        this.lowY = lowy;
        this.highX = highx;
        this.highY = highy;
        this.bufferedGraphics.setCoordSize(lowx, lowy, highx, highy);
        this.setBitmapSize(this.getSize().width, this.getSize().height);
    }

    public void setBitmapSize(int width, int height) {
        this.bufferedGraphics.setBitmapWidth(width);
        this.bufferedGraphics.setBitmapHeight(height);
        // Float division: 800 by 600 gives about 1.3333334, while a zero height gives Infinity, or
        // NaN when the width is zero too, rather than an exception.
        this.bitmapAspect = (float) width / height;
        this.bufferedGraphics.setScales();
    }

    /**
     * Unlike setBitmapSize, this also resizes the panel itself and resets the visible window to
     * the stored extents before the scales are computed.
     */
    public void setupBitmap(int width, int height) {
        this.bufferedGraphics.setBitmapWidth(width);
        this.bufferedGraphics.setBitmapHeight(height);
        this.computeAspectRatio();
        this.setSize(width, height);
        this.bufferedGraphics.setCoordSize(this.lowX, this.lowY, this.highX, this.highY);
        this.bufferedGraphics.setScales();
    }

    private void reserved() {
    }

    private void computeAspectRatio() {
        // Width over height of the extents; the defaults give 160 / 210, about 0.762, and equal
        // lowY and highY give an infinite or NaN ratio.
        this.aspectRatio = (this.highX - this.lowX) / (this.highY - this.lowY);
    }

    public void addDrawObject(Draw2D draw2d) {
        // Both corners widen the extents before the duplicate check, so even an object that is
        // then dropped still counts toward them.
        this.extendRange(draw2d.getLowX(), draw2d.getLowY());
        this.extendRange(draw2d.getHighX(), draw2d.getHighY());
        Draw2D tmp;
        // An empty list takes the object directly; otherwise the scan decides, and only a LINE
        // compared against a stored LINE can be dropped.
        if (this.draws.size() != 0) {
            boolean drop = false;
            for(int d = 0; d < this.draws.size(); ++d) {
                tmp = (Draw2D)this.draws.elementAt(d);
                if (draw2d.type == LINE && tmp.type == LINE) {
                    drop = this.sameLine(draw2d, tmp);
                    break;
                }

                drop = false;
            }

            if (!drop) {
                this.draws.add(draw2d);
            }

        } else {
            this.draws.addElement(draw2d);
        }
    }

    /**
     * Equal means the same length/radius as doubles, the same direction and the same low corner,
     * so only a line lying on the other one counts.
     */
    private boolean sameLine(Draw2D one, Draw2D two) {
        boolean isEqual = false;
        // Directions are narrowed to float before comparing, so doubles that differ only beyond
        // float precision count as the same direction.
        float oneDir = (float)one.getDirection();
        float twoDir = (float)two.getDirection();
        if (one.getLengthRadius() == two.getLengthRadius() && oneDir == twoDir
                && one.getLowX() == two.getLowX() && one.getLowY() == two.getLowY()) {
            isEqual = true;
        }

        return isEqual;
    }





    public void reDraw() {
        // Bitmap size and scales are refreshed from the panel's current size before anything is
        // drawn.
        this.setBitmapSize(this.getSize().width, this.getSize().height);
        this.bufferedGraphics.setDrawingColor(Color.white);

        for(int d = 0; d < this.draws.size(); ++d) {
            Draw2D d2 = (Draw2D)this.draws.elementAt(d);
            // The style's colour is applied first; for TEXT and POINT objects the style's font and
            // that font's own colour then replace it.
            DisplayStyle ds = this.styleLibrary.getDisplayStyle(d2.styleId);
            String colorName = ds.color;
            DisplayColor dColor = this.styleLibrary.getDisplayColor(colorName);
            Color col = new Color(dColor.getRed(), dColor.getGreen(), dColor.getBlue());
            this.bufferedGraphics.setActiveColor(col);
            Font fnt;
            if (d2.type == TEXT || d2.type == POINT) {
                DisplayFont df = this.styleLibrary.getDisplayFont(ds.font);
                fnt = new Font(df.base, Font.PLAIN, df.size);
                this.bufferedGraphics.setActiveFont(fnt);
                DisplayColor tc = this.styleLibrary.getDisplayColor(df.color);
                Color tcol = new Color(tc.getRed(), tc.getGreen(), tc.getBlue());
                this.bufferedGraphics.setActiveColor(tcol);
            }

            // drawLabels switches the active colour and font, which is why each pass of the loop
            // sets them again before drawing.
            this.bufferedGraphics.drawObject(d2);
            this.drawLabels(d2);
        }

        // repaint makes paint copy the updated image onto the panel.
        this.repaint();
    }

    // Labels line objects with their distance and bearing at the midpoint.
    private void drawLabels(Draw2D draw2d) {
        // Any exception raised while labelling is caught and ignored, so that object goes
        // unlabelled and reDraw carries on with the rest.
        try {
            this.bufferedGraphics.setActiveColor(Color.red);
            Font fnt = new Font("Helvetica", Font.PLAIN, 2);
            this.bufferedGraphics.setActiveFont(fnt);
            PlanPoint start;
            PlanPoint end;
            double aveX;
            double aveY;
            float direc;
            String dirText;
            String distText;
            switch(draw2d.type) {
                case LINE:
                    start = draw2d.getPoint("start");
                    end = draw2d.getPoint("end");
                    // Midpoint of the line: start (0, 0) and end (10, 4) put the label at (5, 2).
                    aveX = (start.getXCoord() + end.getXCoord()) / 2;
                    aveY = (start.getYCoord() + end.getYCoord()) / 2;
                    direc = (float)draw2d.getDirection();
                    dirText = this.angleToBearing(direc);
                    // The distance is cut to two decimals by formatDistance.
                    distText = this.formatDistance(2, draw2d.getLengthRadius());
                    this.bufferedGraphics.drawHorizLabel(3.0F, aveX, aveY, distText, dirText);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }

    }

    private String angleToBearing(float direction) {

        float dirOne = direction;
        // Shifts the direction by -90 from 90 upward and by +270 below it: 120 becomes 30 and 45
        // becomes 315.
        if (direction >= 90) {
            dirOne = direction - 90;
        }
        else {
            dirOne = 270 + direction;
        }

        return this.formatAngle(dirOne);
    }

    // Formats decimal degrees as degrees^minutes'seconds".
    private String formatAngle(float angle) {
        String angleText = String.valueOf(angle);
        StringBuffer buf = new StringBuffer();
        // Text with no dot, or with a dot as its first character, is returned unchanged.
        int ndx = angleText.indexOf(".");
        if (ndx <= 0) {
            return String.valueOf(angle);
        }
        else {
            String minText;
            buf.append(angleText.substring(0, ndx) + "^");
            // The substring keeps its leading dot, so "30.5" yields ".5", which parses to 0.5 and
            // becomes 30.0 minutes.
            float min = Float.parseFloat(angleText.substring(ndx, angleText.length()));
            float minutes = 60*min;
            minText = String.valueOf(minutes);
            int secNdx = minText.indexOf(".");
            if (secNdx <= 0) {
                buf.append(minText + "'");
            }
            else {
                buf.append(minText.substring(0, secNdx) + "'");
                // Seconds come from the fractional minutes in the same way; for 30.5 they are 0.0,
                // formatDistance returns "0.0m", the m is removed, and the result is 30^30'0.0".
                float secs = Float.parseFloat(minText.substring(secNdx, minText.length()));
                float seconds = 60*secs;
                buf.append(this.formatDistance(2, seconds).replace("m", "") + "\"");
            }
        }

        return buf.toString();
    }

    private String formatDistance(int dec, double number) {
        String no = String.valueOf(number);
        int ndx = no.indexOf(".");
        // A value with more than dec decimal places is cut, not rounded, to dec places with no
        // suffix: 12.3456 with dec 2 gives "12.34". A shorter value keeps its full text plus "m":
        // 12.5 gives "12.5m".
        if (ndx >= 0 && no.length() > ndx + dec + 2) {
            String noTwo = no.substring(ndx + dec + 1, ndx + dec + 2);
            Integer.parseInt(noTwo);
            return no.substring(0, ndx + dec + 1);
        } else {
            return number + "m";
        }
    }

    public void setCommandIndex(int index) {
        this.commandIndex = index;
    }

    public void setOriginXi(int xint) {
        this.originXi = xint;
    }

    public void setOriginYi(int yint) {
        this.originYi = yint;
    }

    public void setCurrentXi(int xint) {
        this.currentXi = xint;
    }

    public void setCurrentYi(int yint) {
        this.currentYi = yint;
    }

    public void zoomAll() {
        // Restores the visible window to the full stored extents and redraws, undoing any zoom.
        this.bufferedGraphics.setCoordSize(this.lowX, this.lowY, this.highX, this.highY);
        this.reDraw();
    }

    public void zoomIn() {
        double txo = this.bufferedGraphics.getOriginX();
        double tyo = this.bufferedGraphics.getOriginY();
        double txe = this.bufferedGraphics.getExtentsX();
        double tye = this.bufferedGraphics.getExtentsY();
        double xdiff = txe - txo;
        double ydiff = tye - tyo;
        // A quarter of the span comes off each side, halving the window about its centre: X from 0
        // to 100 becomes 25 to 75.
        double nxo = txo + xdiff / 4.0;
        double nyo = tyo + ydiff / 4.0;
        double nxe = txe - xdiff / 4.0;
        double nye = tye - ydiff / 4.0;
        // Only the window and scales change here; the image is not redrawn, unlike in zoomAll.
        this.bufferedGraphics.setCoordSize(nxo, nyo, nxe, nye);
        this.bufferedGraphics.setScales();
    }

    public void zoomOut() {
        double txo = this.bufferedGraphics.getOriginX();
        double tyo = this.bufferedGraphics.getOriginY();
        double txe = this.bufferedGraphics.getExtentsX();
        double tye = this.bufferedGraphics.getExtentsY();
        double xdiff = txe - txo;
        double ydiff = tye - tyo;
        // A quarter of the span is added on each side, so the window grows by half: 0 to 100
        // becomes -25 to 125. This does not undo zoomIn, since 25 to 75 only widens to 12.5 to
        // 87.5.
        double nxo = txo - xdiff / 4.0;
        double nyo = tyo - ydiff / 4.0;
        double nxe = txe + xdiff / 4.0;
        double nye = tye + ydiff / 4.0;
        this.bufferedGraphics.setCoordSize(nxo, nyo, nxe, nye);
        this.bufferedGraphics.setScales();
    }

    public void paint(Graphics g) {
        // The buffered image is copied first, so the rectangle lands on top of it.
        if (this.bufferedGraphics.getImage() != null) {
            g.drawImage(this.bufferedGraphics.getImage(), 0, 0, this);
        }

        g.setColor(Color.lightGray);
        // In ZWINDOW mode four lines join the origin and current pixel corners into a rectangle,
        // whichever corner holds the larger values.
        switch(this.commandIndex) {
            case ZWINDOW:
                g.drawLine(this.originXi, this.originYi, this.originXi, this.currentYi);
                g.drawLine(this.originXi, this.currentYi, this.currentXi, this.currentYi);
                g.drawLine(this.currentXi, this.currentYi, this.currentXi, this.originYi);
                g.drawLine(this.currentXi, this.originYi, this.originXi, this.originYi);
            default:
        }
    }

    private void initialize() throws Exception {
        this.setBackground(SystemColor.controlText);
    }

    public void processZoomWindow() {
        // Pixel corners become world coordinates, and the swaps below make the origin take the
        // leftmost column and the largest row. For example, origin pixel (200, 50) and current
        // pixel (100, 150) take the X origin from column 100 and the Y origin from row 150.
        double nox = this.bufferedGraphics.reverseHoriz(this.originXi);
        double noy = this.bufferedGraphics.reverseVertical(this.originYi);
        double nex = this.bufferedGraphics.reverseHoriz(this.currentXi);
        double ney = this.bufferedGraphics.reverseVertical(this.currentYi);
        if (this.originXi > this.currentXi) {
            nox = this.bufferedGraphics.reverseHoriz(this.currentXi);
            nex = this.bufferedGraphics.reverseHoriz(this.originXi);
        }

        if (this.originYi < this.currentYi) {
            noy = this.bufferedGraphics.reverseVertical(this.currentYi);
            ney = this.bufferedGraphics.reverseVertical(this.originYi);
        }

        // Scales are recomputed, but nothing is redrawn here.
        this.bufferedGraphics.setCoordSize(nox, noy, nex, ney);
        this.bufferedGraphics.setScales();
    }

    /**
     * Converts a pixel column to a world X through the current window and scales.
     */
    public double getXCoord(int i) {
        return this.bufferedGraphics.reverseHoriz(i);
    }

    /**
     * Converts a pixel row to a world Y through the current window and scales.
     */
    public double getYCoord(int i) {
        return this.bufferedGraphics.reverseVertical(i);
    }

    private void extendRange(double hcoord, double vcoord) {
        // The first point collapses the range onto itself, and later points only push the bounds
        // outward: (5, 5) then (2, 9) give X from 2 to 5 and Y from 5 to 9.
        if (this.first) {
            this.lowX = hcoord;
            this.highX = hcoord;
            this.lowY = vcoord;
            this.highY = vcoord;
            this.first = false;
        } else {
            if (hcoord > this.highX) {
                this.highX = hcoord;
            } else if (hcoord < this.lowX) {
                this.lowX = hcoord;
            }

            if (vcoord > this.highY) {
                this.highY = vcoord;
            } else if (vcoord < this.lowY) {
                this.lowY = vcoord;
            }
        }

    }


    public void setDimensionLInes(boolean newDimensionLines) {
        this.dimensionLines = newDimensionLines;
    }

    public boolean isDimensionLines() {
        return this.dimensionLines;
    }
}
