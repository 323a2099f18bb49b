/*
 * Ties a style name to a color, line style, font and symbol, each given as the name under which
 * DisplayStyleLibrary stores that item.
 */
package RaldaRix;

public class DisplayStyle {
    public String styleName = "default";
    
    public String color = "white";
    public String linestyle = "default";
    public String font = "default";
    public String symbol = "none";
    
    public DisplayStyle() {
        // empty constructor
    }
    public DisplayStyle(String styleName) {
        this.styleName = styleName;
    }
}
