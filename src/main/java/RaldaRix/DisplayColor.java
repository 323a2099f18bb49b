/*
 * Holds a named color as three integer channels; a color made with the name-only constructor keeps
 * 255 in every channel, which is white.
 */
package RaldaRix;

public class DisplayColor {
    private String name;
    /**
     * Channels are stored as given, and nothing here limits them to 0–255; the four-argument
     * constructor takes them in red, green, blue order.
     */
    private int red = 255;
    private int blue = 255;
    private int green = 255;

    public DisplayColor(String name) {
        this.name = name;
    }
    public DisplayColor(String name, int red, int green, int blue) {
        this.name = name;
        this.red = red;
        this.blue = blue;
        this.green = green;
    }
// Accessor methods
    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setRed(int red) {
        this.red = red;
    }

    public int getRed() {
        return red;
    }

    public void setGreen(int green) {
        this.green = green;
    }

    public int getGreen() {
        return green;
    }

    public void setBlue(int blue) {
        this.blue = blue;
    }

    public int getBlue() {
        return blue;
    }
}
