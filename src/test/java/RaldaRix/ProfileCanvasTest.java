/*
 * Tests ProfileCanvas: the grid and profile lines, drawing only the current alignment, immediate
 * redraw on zoom, clearAll, and a zoom window built from two rows. It also checks that
 * ProfileGraphics sweeps arcs the short way and sizes widths to the aspect.
 */
package RaldaRix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class ProfileCanvasTest implements DrawingConstants {

    /**
     * Stations 0..1000, elevations 100..120, on 800x600: shown over -100..1100 at 2/3 pixel a
     * unit, elevation 100 on row 300.
     */
    private ProfileCanvas profile() {
        // 1000 stations plus a 100-unit margin on each side make 1200 units over 800 pixels, that
        // is 2/3 pixel a unit.
        ProfileCanvas canvas = new ProfileCanvas();
        canvas.setupBitmap(800, 600);
        canvas.addDrawObject(Pixels.line("profile surface", 0, 100, 1000, 120));
        canvas.addProfileRange(new ProfileRange("EG"));
        return canvas;
    }

    /** Rows that are lightGray over most of the width: the grid's elevation lines. */
    static int gridRows(BufferedImage img) {
        int rows = 0;
        for (int y = 0; y < img.getHeight(); y++) {
            if (Pixels.count(img, Color.lightGray, 0, y, img.getWidth(), y) > img.getWidth() * 3 / 4) {
                rows++;
            }
        }
        return rows;
    }

    @Test
    void drawsProfilesOverTheGridAndOnlyTheCurrentAlignment() {
        ProfileCanvas canvas = profile();
        Draw2D mainSt = Pixels.line("profile alignment", 0, 105, 1000, 105);
        mainSt.txt = "Main St";
        Draw2D sideSt = Pixels.line("XS Surface1", 0, 115, 1000, 115);
        sideSt.txt = "Side St";
        canvas.addAlignDrawObject(mainSt);
        canvas.addAlignDrawObject(sideSt);
        canvas.setCurrentAlignment("Main St");
        canvas.setRanges("EG");
        canvas.reDraw();
        assertEquals(-100, canvas.getXCoord(0), 1e-9);
        assertEquals(1100, canvas.getXCoord(800), 1e-9);
        assertEquals(100, canvas.getYCoord(300), 1e-9);
        BufferedImage img = Pixels.shot(canvas);

        // Station 100 lies at (100 + 100) × 2/3 ≈ 133.3 pixels.
        assertTrue(Pixels.count(img, Color.lightGray, 132, 0, 134, 599) > 300, "station 100 grid line");
        // Station 500 at elevation 110 maps to x = 600 × 2/3 = 400 and y = 300 − 10 × 2/3 ≈ 293,
        // so both axes share the scale.
        assertTrue(Pixels.count(img, Color.green, 398, 290, 402, 296) > 0, "profile at station 500");
        // Main St at station 800, elevation 105, maps to about pixel (600,297).
        assertTrue(Pixels.count(img, Color.red, 598, 294, 602, 298) > 0, "current alignment");
        // No white pixel appears anywhere, so Side St, which is not the current alignment, is not
        // drawn.
        assertEquals(0, Pixels.count(img, Color.white, 0, 0, 800, 600), "other alignment");

        // The 1200-unit view halves to 600 units about station 500, giving 200..800; the check
        // below runs with no reDraw call.
        canvas.zoomIn();
        assertEquals(200, canvas.getXCoord(0), 1e-9);
        assertTrue(Pixels.count(Pixels.shot(canvas), Color.green, 398, 290, 402, 296) > 0, "redrawn at once");
        canvas.clearAll();
        canvas.reDraw();
        // clearAll drops the alignment lines as well as the profiles.
        assertEquals(0, Pixels.count(Pixels.shot(canvas), Color.red, 0, 0, 800, 600), "alignment cleared");
    }

    @Test
    void zoomWindowTakesItsBottomFromTheLowerRow() {
        ProfileCanvas canvas = profile();
        canvas.setRanges("EG");
        canvas.reDraw();
        // The origin lies on row 283 and the current corner on row 300. The lower row, 300
        // (elevation 100), sets the bottom, and column 200 (station −100 + 200 × 1.5 = 200) sets
        // the left edge.
        canvas.setOriginXi(200);
        canvas.setOriginYi(283);
        canvas.setCurrentXi(466);
        canvas.setCurrentYi(300);
        canvas.processZoomWindow();
        assertEquals(200, canvas.getXCoord(0), 1e-9);
        assertEquals(100, canvas.getYCoord(300), 1e-9);
        canvas.reDraw();
        assertTrue(gridRows(Pixels.shot(canvas)) > 0, "elevation grid lines");
    }

    @Test
    void arcsSweepTheShortWayBetweenTheirEnds() {
        // 400 pixels over 100 units and 300 pixels over 75 units make 4 pixels a unit on both
        // axes.
        ProfileGraphics graphics = new ProfileGraphics();
        graphics.setBitmapWidth(400);
        graphics.setBitmapHeight(300);
        graphics.setCoordSize(0, 0, 100, 75);
        graphics.setScales();
        graphics.drawObject(Pixels.quarterArc());
        Pixels.assertNorthEastQuarterOnly(graphics.getImage());
        // The image is cleared so that the second check sees only the second arc.
        graphics.clearImage();
        graphics.drawObject(Pixels.southWestArc());
        Pixels.assertThroughSouthOnly(graphics.getImage());
    }

    @Test
    void aspectSizingGivesTheWidthForTheCurrentHeight() {
        ProfileGraphics graphics = new ProfileGraphics();
        graphics.setBitmapWidth(800);
        graphics.setBitmapHeight(300);
        graphics.setCoordSize(0, 0, 200, 100);
        // 300 rows × 200 / 100 world units gives a width of 600.
        assertEquals(600, graphics.getHorizAspectSizing());
    }
}
