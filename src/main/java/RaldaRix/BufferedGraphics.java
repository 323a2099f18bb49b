package RaldaRix;

/**
 * Off-screen renderer of the plan view: the cross-section renderer, drawn with no yShift, plus the
 * distance and bearing label of a line.
 */
public class BufferedGraphics extends XSGraphics {

/**
 * Writes first at world (xcoord, ycoord) and second size world units below it, unrotated, in the
 * active colour and font.
 */
public void drawHorizLabel(float size, double xcoord, double ycoord, String first, String second) {
  drawLabel(xcoord, ycoord, first);
  drawLabel(xcoord, ycoord - size, second);
}
}
