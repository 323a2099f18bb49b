/*
 * Tests PlanCanvas by painting it onto a 400x300 image and counting pixels of one colour. It also
 * checks how pixels map back to the world under zoomAll, zoomIn, zoomOut and zoom windows, how the
 * extents start and widen, which lines addDrawObject keeps, and the label texts handed to the
 * renderer.
 */
package RaldaRix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class PlanCanvasTest implements DrawingConstants {

    /** 400x300 showing 0..100 by 0..50 after zoomAll: 4 pixels a unit, world (x, y) at (4x, 300 - 4y). */
    private PlanCanvas planWithLine() {
        // Length and direction are set by hand, and they agree with the segment from (0,0) to
        // (100,50): √12500 ≈ 111.8.
        PlanCanvas canvas = new PlanCanvas();
        canvas.setupBitmap(400, 300);
        Draw2D line = Pixels.line("alignments", 0, 0, 100, 50);
        line.setDirection(26.57);
        line.setLengthRadius(111.8);
        canvas.addDrawObject(line);
        return canvas;
    }

    @Test
    void drawsEachTypeInItsStyleAndLabelsLines() {
        PlanCanvas canvas = planWithLine();
        Draw2D sameLength = Pixels.line("default", 0, 50, 100, 0);
        sameLength.setLengthRadius(111.8);
        canvas.addDrawObject(sameLength);
        canvas.addDrawObject(Pixels.draw(POINT, "lotlines", "P1", new PlanPoint("locate", 20, 40)));
        canvas.addDrawObject(Pixels.draw(TEXT, "lotlines", "Lot 7", new PlanPoint("locate", 60, 5)));
        canvas.addDrawObject(Pixels.draw(ARC, "pipes", "", new PlanPoint("start", 90, 10),
                new PlanPoint("center", 80, 10), new PlanPoint("end", 80, 20)));
        canvas.zoomAll();
        BufferedImage img = Pixels.shot(canvas);

        // World (25,12.5) lies on the first line and maps to pixel (100, 300 − 50) = (100,250).
        assertTrue(Pixels.count(img, Color.green, 98, 248, 102, 252) > 0, "line in its style colour");
        // The line's midpoint (50,25) maps to pixel (200,200). The distance text is drawn above
        // that row, and the bearing just below it.
        assertTrue(Pixels.count(img, Color.red, 200, 188, 300, 200) > 0, "distance at the midpoint");
        assertTrue(Pixels.count(img, Color.red, 200, 203, 300, 212) > 0, "bearing one line lower");
        // P1 at (20,40) maps to pixel (80,140), the middle of this box.
        assertTrue(Pixels.count(img, Color.green, 60, 120, 100, 160) > 0, "point marker in its font colour");
        // The text's locate point (60,5) maps to pixel (240,280), and the box runs right of it and
        // above it.
        assertTrue(Pixels.count(img, Color.green, 240, 262, 320, 282) > 0, "label in its font colour");
        assertEquals(0, Pixels.count(img, Color.yellow, 0, 0, 400, 300), "style colour replaced by font colour");
        // The arc's 45° point, (87.07,17.07), maps to about pixel (348,232).
        assertTrue(Pixels.count(img, Color.cyan, 344, 228, 352, 236) > 0, "arc");
        // This line has the first line's length but different ends and no direction set, and it is
        // still drawn: in white at (25,37.5), which maps to pixel (100,150).
        assertTrue(Pixels.count(img, Color.white, 98, 148, 102, 152) > 0, "line of the same length elsewhere kept");
    }

    /**
     * Sets the zoom-window command and both corners in pixels before processing, as a mouse press,
     * drag and release would.
     */
    private static void drag(PlanCanvas canvas, int fromX, int fromY, int toX, int toY) {
        canvas.setCommandIndex(LXMLCommandIndexing.ZWINDOW);
        canvas.setOriginXi(fromX);
        canvas.setOriginYi(fromY);
        canvas.setCurrentXi(toX);
        canvas.setCurrentYi(toY);
        canvas.processZoomWindow();
    }

    @Test
    void zoomsAndMapsPixelsBackToTheWorld() {
        PlanCanvas canvas = planWithLine();
        canvas.zoomAll();
        // After zoomAll, x = px / 4 and y = (300 − py) / 4, so row 250 gives 12.5.
        assertEquals(0, canvas.getXCoord(0), 1e-9);
        assertEquals(100, canvas.getXCoord(400), 1e-9);
        assertEquals(0, canvas.getYCoord(300), 1e-9);
        assertEquals(25, canvas.getXCoord(100), 1e-9);
        assertEquals(12.5, canvas.getYCoord(250), 1e-9);
        assertTrue(Pixels.count(Pixels.shot(canvas), Color.green, 99, 249, 101, 251) > 0, "drawn where it maps back");

        // zoomIn halves the width about x = 50, to 25..75, and the bottom row moves up to 12.5.
        canvas.zoomIn();
        assertEquals(25, canvas.getXCoord(0), 1e-9);
        assertEquals(75, canvas.getXCoord(400), 1e-9);
        assertEquals(12.5, canvas.getYCoord(300), 1e-9);
        // zoomOut widens the current 50 units by 1.5, to 75 units (12.5..87.5), so it does not
        // simply undo zoomIn.
        canvas.zoomOut();
        assertEquals(12.5, canvas.getXCoord(0), 1e-9);
        assertEquals(87.5, canvas.getXCoord(400), 1e-9);

        canvas.zoomAll();
        // Pixels (100,250) and (300,150) are world (25,12.5) and (75,37.5), which become the new
        // left and bottom edges.
        drag(canvas, 100, 250, 300, 150);
        assertEquals(25, canvas.getXCoord(0), 1e-9);
        assertEquals(12.5, canvas.getYCoord(300), 1e-9);
    }

    @Test
    void zoomWindowOrdersItsCornersWhicheverWayItIsDragged() {
        PlanCanvas canvas = planWithLine();
        canvas.zoomAll();
        // The same window dragged from the other corner gives the same view, so the corners are
        // sorted before use.
        drag(canvas, 300, 150, 100, 250);
        assertEquals(25, canvas.getXCoord(0), 1e-9);
        assertEquals(75, canvas.getXCoord(400), 1e-9);
        assertEquals(12.5, canvas.getYCoord(300), 1e-9);
    }

    @Test
    void extentsStartFromTheFirstObjectAndOnlyWiden() {
        PlanCanvas canvas = new PlanCanvas();
        canvas.setupBitmap(400, 300);
        // An empty canvas reports its default extents, and the first object replaces them outright
        // rather than widening them.
        assertEquals("LowX:-10.0  LowY:-10.0  HighX:150.0  HighY:200.0  ", canvas.getExtents());
        canvas.addDrawObject(Pixels.line("default", 5, 2, 7, 3));
        assertEquals("LowX:5.0  LowY:2.0  HighX:7.0  HighY:3.0  ", canvas.getExtents());
        canvas.addDrawObject(Pixels.line("default", -4, 8, 6, 1));
        assertEquals("LowX:-4.0  LowY:1.0  HighX:7.0  HighY:8.0  ", canvas.getExtents());
        // After clearAll, the next object again sets the extents alone.
        canvas.clearAll();
        canvas.addDrawObject(Pixels.draw(POINT, "cgpoint", "P", new PlanPoint("locate", 50, 60)));
        assertEquals("LowX:50.0  LowY:60.0  HighX:50.0  HighY:60.0  ", canvas.getExtents());
    }

    @Test
    void aNewLineIsComparedOnlyWithTheFirstStoredLine() {
        PlanCanvas canvas = new PlanCanvas();
        // After the point, lines of lengths 10, 20, 20 and 10 are added with identical starts and
        // no direction set. Six objects go in but only five are stored. The second 20 stays
        // although it equals the line before it, and the last 10, which matches the first stored
        // line, is the one left out.
        double[] lengths = {10, 20, 20, 10};
        canvas.addDrawObject(Pixels.draw(POINT, "cgpoint", "P", new PlanPoint("locate", 1, 1)));
        for (double length : lengths) {
            Draw2D line = Pixels.line("default", 0, 0, length, 0);
            line.setLengthRadius(length);
            canvas.addDrawObject(line);
        }
        Draw2D label = Pixels.draw(TEXT, "default", "T", new PlanPoint("locate", 1, 1));
        canvas.addDrawObject(label);
        assertEquals(5, canvas.draws.size());
        assertEquals(20, ((Draw2D) canvas.draws.elementAt(3)).getLengthRadius());
        // TEXT objects are appended after the lines.
        assertEquals(label, canvas.draws.lastElement());
    }

    /** Records the texts that PlanCanvas hands its renderer for each line. */
    static class LabelRecorder extends BufferedGraphics {
        Vector labels = new Vector();

        public void drawHorizLabel(float size, double xcoord, double ycoord, String first, String second) {
            labels.add(xcoord + "," + ycoord + " " + first + " " + second);
            super.drawHorizLabel(size, xcoord, ycoord, first, second);
        }
    }

    @Test
    void linesAreLabelledWithCutDistanceAndBearing() throws Exception {
        PlanCanvas canvas = new PlanCanvas();
        canvas.setupBitmap(400, 300);
        LabelRecorder recorder = new LabelRecorder();
        // Swaps the canvas's private bufferedGraphics field for the recorder, so this relies on
        // the field keeping that name.
        Field field = PlanCanvas.class.getDeclaredField("bufferedGraphics");
        field.setAccessible(true);
        field.set(canvas, recorder);
        // The recorded position is the midpoint (5,2). Length 12.34567 is expected as "12.34", cut
        // rather than rounded to 12.35. Direction 135 is expected as 45°: the label is the
        // direction plus 270, modulo 360.
        Draw2D east = Pixels.line("lotlines", 0, 0, 10, 4);
        east.setLengthRadius(12.34567);
        east.setDirection(135);
        Draw2D north = Pixels.line("lotlines", 0, 0, 0, 12.5);
        north.setLengthRadius(12.5);
        // 30.25 is exact as a float; 30.25 + 270 = 300.25, which is expected as 300^15'.
        north.setDirection(30.25f);
        canvas.addDrawObject(east);
        canvas.addDrawObject(north);
        canvas.setCoordRanges(0, 0, 20, 15);
        canvas.reDraw();

        assertEquals(2, recorder.labels.size());
        assertTrue(((String) recorder.labels.get(0)).startsWith("5.0,2.0 12.34 45^0'"), (String) recorder.labels.get(0));
        assertTrue(((String) recorder.labels.get(1)).startsWith("0.0,6.25 12.5m 300^15'"), (String) recorder.labels.get(1));
    }
}
