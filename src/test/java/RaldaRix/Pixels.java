package RaldaRix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

/**
 * Test helper: paints a canvas as Swing would and counts pixels of one colour.
 */
class Pixels {
    static BufferedImage shot(JComponent canvas) {
        BufferedImage img = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        canvas.paint(g);
        g.dispose();
        return img;
    }

    /** Pixels of exactly this colour in the box x0..x1, y0..y1, clipped to the image. */
    static int count(BufferedImage img, Color color, int x0, int y0, int x1, int y1) {
        int n = 0;
        for (int x = Math.max(0, x0); x <= Math.min(img.getWidth() - 1, x1); x++) {
            for (int y = Math.max(0, y0); y <= Math.min(img.getHeight() - 1, y1); y++) {
                if ((img.getRGB(x, y) & 0xffffff) == (color.getRGB() & 0xffffff)) {
                    n++;
                }
            }
        }
        return n;
    }

    /** An arc whose end lies straight above its center: the quarter from east to north. */
    static Draw2D quarterArc() {
        return draw(DrawingConstants.ARC, "default", "", new PlanPoint("start", 30, 40),
                new PlanPoint("center", 20, 40), new PlanPoint("end", 20, 50));
    }

    /**
     * quarterArc drawn at 4 pixels a unit on 300 rows shows the quarter from east to north only.
     */
    static void assertNorthEastQuarterOnly(BufferedImage img) {
        assertTrue(count(img, Color.white, 104, 108, 112, 116) > 0, "north-east quarter");
        assertEquals(0, count(img, Color.white, 48, 164, 56, 172), "south-west");
    }

    /** An arc from east of its center to south-west of it, 225 degrees the long way round. */
    static Draw2D southWestArc() {
        return draw(DrawingConstants.ARC, "default", "", new PlanPoint("start", 30, 40),
                new PlanPoint("center", 20, 40), new PlanPoint("end", 12.93, 32.93));
    }

    /** southWestArc drawn as quarterArc is, it takes the short way, through south and not north. */
    static void assertThroughSouthOnly(BufferedImage img) {
        assertTrue(count(img, Color.white, 76, 176, 84, 184) > 0, "south");
        assertEquals(0, count(img, Color.white, 76, 96, 84, 104), "north");
    }

    static Draw2D draw(int type, String styleId, String txt, PlanPoint... points) {
        Draw2D d = new Draw2D(type);
        d.styleId = styleId;
        d.txt = txt;
        for (PlanPoint p : points) {
            d.addPoint(p);
        }
        return d;
    }

    static Draw2D line(String styleId, double x1, double y1, double x2, double y2) {
        return draw(DrawingConstants.LINE, styleId, "", new PlanPoint("start", x1, y1), new PlanPoint("end", x2, y2));
    }
}
