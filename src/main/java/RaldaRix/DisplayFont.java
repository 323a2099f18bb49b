/*
 * A named font description held in public fields; DisplayStyleLibrary stores these by name, and a
 * style refers to one only through that name.
 */
package RaldaRix;

public class DisplayFont {
    public String name = new String("default");
    public String base = new String("Arial");
    public int size = 10;
    public boolean bold = false;
    public boolean italic = false;
    /**
     * Holds a color name as text, such as "white", rather than a DisplayColor object.
     */
    public String color = new String("default");
    
    public DisplayFont() {
        // empty constructor
    }
    public DisplayFont(String name) {
        this.name = name;
    }
    public DisplayFont(String name, String base, int size, boolean bold, boolean italic, String color) {
        this.name = name;
        this.base = base;
        this.size = size;
        this.bold = bold;
        this.italic = italic;
        this.color = color;
    }
    
}
