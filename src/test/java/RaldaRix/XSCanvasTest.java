/*
 * Tests XSCanvas the same way ProfileCanvasTest does: grid, ground line, labels placed in pixels,
 * drawing only the current alignment, immediate redraw on zoom, clearAll and the zoom window. It
 * also checks arc sweep and aspect sizing in XSGraphics.
 */
package RaldaRix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class XSCanvasTest implements DrawingConstants {

    /** Offsets 0..1000, elevations 100..120 on 800x600, as in ProfileCanvasTest. */
    private XSCanvas section() {
        XSCanvas canvas = new XSCanvas();
        canvas.setupBitmap(800, 600);
        canvas.addDrawObject(Pixels.line("XS Ground", 0, 100, 1000, 120));
        // The STRUCT point at (500,140) maps to about pixel (400,273); its label is looked for in
        // a box to the right of that point.
        canvas.addDrawObject(Pixels.draw(STRUCT, "XS Surface2", "CL", new PlanPoint("locate", 500, 140)));
        canvas.addProfileRange(new ProfileRange("Ground"));
        return canvas;
    }

    @Test
    void drawsSectionsWithPixelPlacedLabelsAndZoomsAtOnce() {
        XSCanvas canvas = section();
        Draw2D design = Pixels.line("XS Surface3", 0, 105, 1000, 105);
        design.txt = "Main St";
        canvas.addAlignDrawObject(design);
        canvas.setRanges("Ground");
        // Main St is added but Other St is made current, so no yellow is drawn.
        canvas.setCurrentAlignment("Other St");
        canvas.reDraw();
        BufferedImage img = Pixels.shot(canvas);
        assertTrue(Pixels.count(img, Color.lightGray, 132, 0, 134, 599) > 300, "grid");
        assertTrue(Pixels.count(img, Color.green, 398, 290, 402, 296) > 0, "ground at offset 500");
        assertTrue(Pixels.count(img, Color.cyan, 400, 260, 460, 287) > 0, "type-6 label");
        assertEquals(0, Pixels.count(img, Color.yellow, 0, 0, 800, 600), "alignment not current");

        canvas.setCurrentAlignment("Main St");
        // zoomOut widens 1200 units to 1800 about station 500, giving −400 at column 0. The redraw
        // it makes also picks up Main St as the new current alignment.
        canvas.zoomOut();
        assertEquals(-400, canvas.getXCoord(0), 1e-9);
        assertTrue(Pixels.count(Pixels.shot(canvas), Color.yellow, 0, 0, 800, 600) > 0, "redrawn at once");
        // clearAll removes the alignment line along with the rest.
        canvas.clearAll();
        canvas.reDraw();
        assertEquals(0, Pixels.count(Pixels.shot(canvas), Color.yellow, 0, 0, 800, 600), "alignment cleared");
    }

    @Test
    void zoomWindowTakesItsBottomFromTheLowerRow() {
        XSCanvas canvas = section();
        canvas.setRanges("Ground");
        canvas.reDraw();
        canvas.setOriginXi(200);
        canvas.setOriginYi(283);
        canvas.setCurrentXi(466);
        canvas.setCurrentYi(300);
        // As in the profile canvas, the lower row, 300, sets the bottom at elevation 100.
        canvas.processZoomWindow();
        assertEquals(100, canvas.getYCoord(300), 1e-9);
        canvas.reDraw();
        assertTrue(ProfileCanvasTest.gridRows(Pixels.shot(canvas)) > 0, "elevation grid lines");
    }

    @Test
    void arcsSweepTheShortWayBetweenTheirEnds() {
        XSGraphics graphics = new XSGraphics();
        graphics.setBitmapWidth(400);
        graphics.setBitmapHeight(300);
        graphics.setCoordSize(0, 0, 100, 75);
        graphics.setScales();
        // At 4 pixels a unit the quarter's 45° point, (27.07,47.07), lands near pixel (108,112).
        graphics.drawObject(Pixels.quarterArc());
        Pixels.assertNorthEastQuarterOnly(graphics.getImage());
        graphics.clearImage();
        graphics.drawObject(Pixels.southWestArc());
        Pixels.assertThroughSouthOnly(graphics.getImage());
    }

    @Test
    void aspectSizingGivesTheWidthForTheCurrentHeight() {
        XSGraphics graphics = new XSGraphics();
        graphics.setBitmapWidth(800);
        graphics.setBitmapHeight(300);
        graphics.setCoordSize(0, 0, 200, 100);
        // 300 rows × 200 / 100 world units gives a width of 600.
        assertEquals(600, graphics.getHorizAspectSizing());
    }
}
