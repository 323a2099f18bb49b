/*
 * Draws a profile view from two lists of Draw2D objects, general and alignment ones, into a
 * ProfileGraphics image that paint copies onto the panel. Adding objects widens shared extents
 * through extendRange. addProfileRange saves those extents under a surface name and restarts them,
 * and setRanges later shows one saved range with a tenth of its width added on each side. reDraw
 * sizes the bitmap, draws the grid, the general objects, then the alignment objects of the current
 * alignment. Zoom commands reshape the window and redraw.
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

public class ProfileCanvas extends JPanel implements DrawingConstants, DisplayConstants, LXMLCommandIndexing {
    public BufferedImage bimg;
    /**
     * General profile objects, each of which reDraw draws on every pass.
     */
    Vector draws = new Vector();
    Vector aliDraws = new Vector();
    /**
     * Running extents of objects added since the last reset; addProfileRange copies them out and
     * resetRangeValues zeroes them.
     */
    private double lowX = -10.0;
    private double lowY = -10.0;
    private double highX = 150.0;
    private double highY = 200.0;
    /**
     * While true, the next extendRange call overwrites the extents instead of widening them.
     */
    boolean first = true;
    private double aspectRatio = 1.0;
    private int commandIndex = 0;
    private int originXi = 0;
    private int originYi = 0;
    private int currentXi = 0;
    private int currentYi = 0;
    public double originXd = 0.0;
    public double originYd = 0.0;
    public double currentXd = 0.0;
    public double currentYd = 0.0;
    private Toolkit toolkit;
    private ProfileGraphics profileGraphics = new ProfileGraphics();
    private DisplayStyleLibrary styleLibrary = new DisplayStyleLibrary();
    StringBuffer errors = new StringBuffer();
    private String currentSurface;
    /**
     * Maps a surface name to the ProfileRange saved by addProfileRange; saving again under the
     * same name replaces the earlier entry.
     */
    private Hashtable ranges = new Hashtable();
    /**
     * Compared with each alignment object's txt in reDraw to pick which ones are drawn.
     */
    private String currentAlignment;
    private boolean showCoord;
    private String coords = "";

    /**
     * A failure in either step only prints a stack trace, and construction still completes.
     */
    public ProfileCanvas() {
        try {
            this.toolkit = this.getToolkit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            this.initialize();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears draws and aliDraws; the stored ranges survive.
     */
    public void clearAll() {
        this.draws.clear();
        this.aliDraws.clear();
        this.profileGraphics.clearImage();
        // The next added object restarts the extents, though the last values remain until then.
        this.first = true;
        this.repaint();
    }

    public void setCoordRanges(double lowx, double lowy, double highx, double highy) {
        this.lowX = lowx;
        this.lowY = lowy;
        this.highX = highx;
        this.highY = highy;
        // The margin is a tenth of the width cut to an int, so X from 0 to 105 shows -10 to 115
        // and any width under 10 gets no margin; Y gets none.
        int margin = (int) ((highx - lowx) / 10);
        this.profileGraphics.setCoordSize(lowx - margin, lowy, highx + margin, highy);
        this.profileGraphics.setScales();
        this.profileGraphics.drawGrid();
    }

    public void setBitmapSize(int width, int height) {
        this.profileGraphics.setBitmapWidth(width);
        this.profileGraphics.setBitmapHeight(height);
        this.profileGraphics.setScales();
    }

    /**
     * Sets the window to the raw extents with no margin, unlike setCoordRanges and zoomAll.
     */
    public void setupBitmap(int width, int height) {
        this.profileGraphics.setBitmapWidth(width);
        this.profileGraphics.setBitmapHeight(height);
        this.computeAspectRatio();
        this.setSize(width, height);
        this.profileGraphics.setCoordSize(this.lowX, this.lowY, this.highX, this.highY);
        this.profileGraphics.setScales();
    }

    private void reserved() {
    }

    private void computeAspectRatio() {
        // Equal lowY and highY make this ratio infinite or NaN.
        this.aspectRatio = (this.highX - this.lowX) / (this.highY - this.lowY);
    }

    public void addDrawObject(Draw2D draw2d) {
        // Both corners widen the shared extents that addProfileRange later stores per surface.
        this.extendRange(draw2d.getLowX(), draw2d.getLowY());
        this.extendRange(draw2d.getHighX(), draw2d.getHighY());
        this.draws.addElement(draw2d);
    }

    public void addAlignDrawObject(Draw2D draw2d) {
        this.extendRange(draw2d.getLowX(), draw2d.getLowY());
        this.extendRange(draw2d.getHighX(), draw2d.getHighY());
        this.aliDraws.addElement(draw2d);
    }

    // Stores the extents collected so far under the surface name, then starts a new range.
    public void addProfileRange(ProfileRange range) {
        // The caller's range object itself is filled and put in the table; after a reset with no
        // objects added, all four stored values are 0.0.
        range.setHighX(this.highX);
        range.setHighY(this.highY);
        range.setLowX(this.lowX);
        range.setLowY(this.lowY);
        this.ranges.put(range.getSurfName(), range);
        this.resetRangeValues();
    }

    public void setRanges(String surfaceName) {
        // An unknown surface name gets null from the table, so the next line throws
        // NullPointerException. This margin is not cut to an int: X from 0 to 105 shows -10.5 to
        // 115.5.
        ProfileRange prfRange = (ProfileRange) this.ranges.get(surfaceName);
        double margin = (prfRange.getHighX() - prfRange.getLowX()) / 10;
        this.profileGraphics.setCoordSize(prfRange.getLowX() - margin, prfRange.getLowY(), prfRange.getHighX() + margin, prfRange.getHighY());
        this.profileGraphics.setScales();
        this.profileGraphics.drawGrid();
    }

    public void resetRangeValues() {
        // The zeros are placeholders, since with first set the next extendRange call replaces all
        // four.
        this.first = true;
        this.lowX = 0.0;
        this.lowY = 0.0;
        this.highX = 0.0;
        this.highY = 0.0;
    }

    public void reDraw() {
        this.setBitmapSize(this.getSize().width, this.getSize().height);
        // The vertical shift is half the panel height in pixels, 200 for a 400-pixel panel, and is
        // set before the grid and objects are drawn.
        this.profileGraphics.setYShift(this.getSize().height / 2);
        this.profileGraphics.drawGrid();
        this.profileGraphics.setDrawingColor(Color.green);

        DisplayFont df;
        DisplayColor tc;
        Color tcol;
        Font fnt;
        int d;
        for (d = 0; d < this.draws.size(); ++d) {
            Draw2D d2 = (Draw2D) this.draws.elementAt(d);
            // The style colour is applied first; TEXT and POINT objects switch to their style font
            // and that font's colour instead.
            DisplayStyle ds = this.styleLibrary.getDisplayStyle(d2.styleId);
            String colorName = ds.color;
            DisplayColor dColor = this.styleLibrary.getDisplayColor(colorName);
            Color col = new Color(dColor.getRed(), dColor.getGreen(), dColor.getBlue());
            this.profileGraphics.setActiveColor(col);
            if (d2.type == TEXT || d2.type == POINT) {
                df = this.styleLibrary.getDisplayFont(ds.font);
                fnt = new Font(df.base, Font.PLAIN, df.size);
                this.profileGraphics.setActiveFont(fnt);
                tc = this.styleLibrary.getDisplayColor(df.color);
                tcol = new Color(tc.getRed(), tc.getGreen(), tc.getBlue());
                this.profileGraphics.setActiveColor(tcol);
            }

            this.profileGraphics.drawObject(d2);
        }

        // Only alignment objects of the current alignment are drawn.
        for (d = 0; d < this.aliDraws.size(); ++d) {
            Draw2D dp2 = (Draw2D) this.aliDraws.elementAt(d);
            if (dp2.txt.equals(this.currentAlignment)) {
                DisplayStyle dps = this.styleLibrary.getDisplayStyle(dp2.styleId);
                String colorName = dps.color;
                DisplayColor dpColor = this.styleLibrary.getDisplayColor(colorName);
                Color pcol = new Color(dpColor.getRed(), dpColor.getGreen(), dpColor.getBlue());
                this.profileGraphics.setActiveColor(pcol);
                if (dp2.type == TEXT || dp2.type == POINT) {
                    df = this.styleLibrary.getDisplayFont(dps.font);
                    fnt = new Font(df.base, Font.PLAIN, df.size);
                    this.profileGraphics.setActiveFont(fnt);
                    tc = this.styleLibrary.getDisplayColor(df.color);
                    tcol = new Color(tc.getRed(), tc.getGreen(), tc.getBlue());
                    this.profileGraphics.setActiveColor(tcol);
                }

                this.profileGraphics.drawObject(dp2);
            }
        }

        // repaint makes paint copy the updated image onto the panel.
        this.repaint();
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
        double xdiff = this.highX - this.lowX;
        // The margin is cut to an int as in setCoordRanges, so extents from 0 to 9 get none,
        // unlike setRanges.
        int margin = (int) (xdiff / 10);
        this.profileGraphics.setCoordSize(this.lowX - margin, this.lowY, this.highX + margin, this.highY);
        this.reDraw();
    }

    public void zoomIn() {
        double txo = this.profileGraphics.getOriginX();
        double tyo = this.profileGraphics.getOriginY();
        double txe = this.profileGraphics.getExtentsX();
        double tye = this.profileGraphics.getExtentsY();
        double xdiff = txe - txo;
        double ydiff = tye - tyo;
        // Halves the window about its centre, 0 to 100 becoming 25 to 75, then redraws; reDraw
        // resizes the bitmap but does not reset this window.
        double nxo = txo + xdiff / 4.0;
        double nyo = tyo + ydiff / 4.0;
        double nxe = txe - xdiff / 4.0;
        double nye = tye - ydiff / 4.0;
        this.profileGraphics.setCoordSize(nxo, nyo, nxe, nye);
        this.profileGraphics.setScales();
        this.reDraw();
    }

    public void zoomOut() {
        double txo = this.profileGraphics.getOriginX();
        double tyo = this.profileGraphics.getOriginY();
        double txe = this.profileGraphics.getExtentsX();
        double tye = this.profileGraphics.getExtentsY();
        double xdiff = txe - txo;
        double ydiff = tye - tyo;
        // Adds a quarter of each span per side, 0 to 100 becoming -25 to 125, then redraws.
        double nxo = txo - xdiff / 4.0;
        double nyo = tyo - ydiff / 4.0;
        double nxe = txe + xdiff / 4.0;
        double nye = tye + ydiff / 4.0;
        this.profileGraphics.setCoordSize(nxo, nyo, nxe, nye);
        this.profileGraphics.setScales();
        this.reDraw();
    }

    public void paint(Graphics g) {
        // The image is copied first; in ZWINDOW mode the rectangle between the origin and current
        // pixel corners is then outlined on top.
        if (this.profileGraphics.getImage() != null) {
            g.drawImage(this.profileGraphics.getImage(), 0, 0, this);
        }

        g.setColor(Color.lightGray);
        switch (this.commandIndex) {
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

    /**
     * The smaller pixel column and the larger pixel row both supply the origin, whatever the drag
     * direction.
     */
    public void processZoomWindow() {
        double nox = this.profileGraphics.reverseHoriz(this.originXi);
        double noy = this.profileGraphics.reverseVertical(this.originYi);
        double nex = this.profileGraphics.reverseHoriz(this.currentXi);
        double ney = this.profileGraphics.reverseVertical(this.currentYi);
        // Example: origin (300, 40) and current (120, 180) swap columns so X spans pixels 120 to
        // 300, and swap rows so Y's origin comes from row 180.
        if (this.originXi > this.currentXi) {
            nox = this.profileGraphics.reverseHoriz(this.currentXi);
            nex = this.profileGraphics.reverseHoriz(this.originXi);
        }

        if (this.originYi < this.currentYi) {
            noy = this.profileGraphics.reverseVertical(this.currentYi);
            ney = this.profileGraphics.reverseVertical(this.originYi);
        }

        // Nothing is redrawn here, so the image shows the old window until reDraw runs.
        this.profileGraphics.setCoordSize(nox, noy, nex, ney);
        this.profileGraphics.setScales();
    }

    /**
     * Converts a pixel column to a world X through the current window and scales.
     */
    public double getXCoord(int i) {
        return this.profileGraphics.reverseHoriz(i);
    }

    /**
     * Converts a pixel row to a world Y through the current window and scales.
     */
    public double getYCoord(int i) {
        return this.profileGraphics.reverseVertical(i);
    }

    private void extendRange(double hcoord, double vcoord) {
        // The first point collapses the range onto itself, and later points only push the bounds
        // outward: (0, 40) then (100, 35) give X from 0 to 100 and Y from 35 to 40.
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

    public void setCurrentSurface(String newCurrentSurface) {
        this.currentSurface = newCurrentSurface;
    }

    public String getCurrentSurface() {
        return this.currentSurface;
    }

    public void setCurrentAlignment(String newCurrentAlignment) {
        this.currentAlignment = newCurrentAlignment;
    }

    public String getCurrentAlignment() {
        return this.currentAlignment;
    }

    public void setShowCoord(boolean newShowCoord) {
        this.showCoord = newShowCoord;
    }

    public boolean isShowCoord() {
        return this.showCoord;
    }

    public void setCoords(String newCoords) {
        this.coords = newCoords;
    }

    public String getCoords() {
        return this.coords;
    }
}
