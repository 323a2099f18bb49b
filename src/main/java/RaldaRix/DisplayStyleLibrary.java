/*
 * Keeps named colors, fonts, line styles, symbols and styles in one Hashtable per kind, and fills
 * them with built-in entries at construction. Each add method stores an item under its own name.
 * Each get method looks a name up and, when it is absent, returns a newly built default instead of
 * null. A style holds its color, font and line style only as strings, so it is resolved by passing
 * those strings to the matching getters.
 */
package RaldaRix;

import java.util.Hashtable;

public class DisplayStyleLibrary {
    /**
     * Keys are item names and values are the items; the tables are raw, so each getter casts what
     * it reads back.
     */
    Hashtable dColors = new Hashtable();
    Hashtable dFonts = new Hashtable();
    Hashtable dSymbols = new Hashtable();
    Hashtable dLineStyles = new Hashtable();
    Hashtable dStyles = new Hashtable();
    Hashtable dMappings = new Hashtable();
    
    public DisplayStyleLibrary() {
        // The tables are filled before the constructor returns, so every built-in name can be
        // fetched at once.
        initialize();
    }
    
    /**
     * Styles hold only names, so none of these steps looks up another table, and each step fills
     * its own table.
     */
    private void initialize() {
        // init colors
        initColors();
        // init font styles
        initFonts();
        // init line styles
        initLineStyles();
        initSymbols();
        //init display styles
        initStyles();
    }
    private void initColors() {
        // Arguments are name, red, green, blue.
        DisplayColor dc = new DisplayColor("white", 255, 255, 255);
        addDisplayColor(dc);
        DisplayColor dc2 = new DisplayColor("red", 255, 0, 0);
        addDisplayColor(dc2);
        DisplayColor dc3 = new DisplayColor("blue", 0, 0, 255);
        addDisplayColor(dc3);
        DisplayColor dc4 = new DisplayColor("green", 0, 255, 0);
        addDisplayColor(dc4);
        DisplayColor dc5 = new DisplayColor("cyan", 0, 255, 255);
        addDisplayColor(dc5);
        DisplayColor dc6 = new DisplayColor("yellow", 255, 255, 0);
        addDisplayColor(dc6);
        DisplayColor dc7 = new DisplayColor("magenta", 255, 0, 255);
        addDisplayColor(dc7);
        DisplayColor dc8 = new DisplayColor("lightgray", 100, 100, 100);
        addDisplayColor(dc8);
        DisplayColor dc9 = new DisplayColor("darkgray", 50, 50, 50);
        addDisplayColor(dc9);
        
        
    }
    private void initFonts() {
        // This stored "default" font uses Helvetica and white, while getDisplayFont builds a font
        // with base Arial and color "default" for a missing name.
        DisplayFont df = new DisplayFont("default", "Helvetica", 10, false, false, "white");
        addDisplayFont(df);
        DisplayFont ll = new DisplayFont("Lot Labels", "Helvetica", 5, false, false, "green");
        addDisplayFont(ll);
        DisplayFont lal = new DisplayFont("Lot Area Labels", "Helvetica", 12, false, false, "yellow");
        addDisplayFont(lal);
        DisplayFont meas = new DisplayFont("Measure", "Helvetica", 10, false, false, "red");
        addDisplayFont(meas);
        DisplayFont strn = new DisplayFont("Street name", "Helvetica", 25, false, false, "green");
        addDisplayFont(strn);
    }
    private void initLineStyles() {
        // The stored default uses CAP_BUTT, while the fallback from getDisplayLineStyle keeps the
        // class value CAP_SQUARE, so a missing name and "default" carry different cap codes.
        DisplayLineStyle dls = new DisplayLineStyle("default");
        dls.cap = dls.CAP_BUTT;
        dls.join = dls.JOIN_MITER;
        addDisplayLineStyle(dls);
    }
    private void initSymbols() {
        // The triangle has a name but no drawing elements, so its getSymbolSize is 0.
        DisplaySymbol triangle = new DisplaySymbol();
        triangle.name = "Triangle";
        addDisplaySymbol(triangle);

    }
    private void initStyles() {
        // The other styles set only color and font, so they keep linestyle "default" and symbol
        // "none" from DisplayStyle's field values.
        DisplayStyle def = new DisplayStyle("default");
        def.color = "white";
        def.font = "default";
        def.linestyle = "default";
        addDisplayStyle(def);
        DisplayStyle dLotLines = new DisplayStyle("lotlines");
        dLotLines.color = "yellow";
        dLotLines.font = "Lot Labels";
        addDisplayStyle(dLotLines);
        DisplayStyle pipes = new DisplayStyle("pipes");
        pipes.color = "cyan";
        pipes.font = "default";
        addDisplayStyle(pipes);
        // alignments
        DisplayStyle dAligns = new DisplayStyle("alignments");
        dAligns.color = "green";
        dAligns.font = "Street name";
        addDisplayStyle(dAligns);
        // cg points
        DisplayStyle dCgPoints = new DisplayStyle("cgpoint");
        dCgPoints.color = "white";
        dCgPoints.font = "default";
        addDisplayStyle(dCgPoints);
        // profile surface
        DisplayStyle dProfile = new DisplayStyle("profile surface");
        dProfile.color = "green";
        dProfile.font = "default";
        addDisplayStyle(dProfile);
        // profile alignment
        DisplayStyle dProfAlignLines = new DisplayStyle("profile alignment");
        dProfAlignLines.color = "red";
        dProfAlignLines.font = "default";
        addDisplayStyle(dProfAlignLines);
        // x section ground lines
        DisplayStyle existGround = new DisplayStyle("XS Ground");
        existGround.color = "green";
        existGround.font = "default";
        addDisplayStyle(existGround);
        //x section surface(1) lines
        DisplayStyle existGround1 = new DisplayStyle("XS Surface1");
        existGround1.color = "white";
        existGround1.font = "Measure";
        addDisplayStyle(existGround1);
        // x section surface(2) lines
        DisplayStyle existGround2 = new DisplayStyle("XS Surface2");
        existGround2.color = "cyan";
        existGround2.font = "Measure";
        addDisplayStyle(existGround2);
        // x section surface(3) lines
        DisplayStyle existGround3 = new DisplayStyle("XS Surface3");
        existGround3.color = "yellow";
        existGround3.font = "Measure";
        addDisplayStyle(existGround3);
        // x section surface(4) lines
        DisplayStyle existGround4 = new DisplayStyle("XS Surface4");
        existGround4.color = "yellow";
        existGround4.font = "Measure";
        addDisplayStyle(existGround4);
    }
    
    
    /**
     * Stores the color under getName(), first removing any entry with that name, so the last color
     * added under a name wins. A null name makes Hashtable throw NullPointerException.
     */
    public void addDisplayColor(DisplayColor dColor) {
        if(dColors.containsKey(dColor.getName())) {
            dColors.remove(dColor.getName());
        }
        dColors.put(dColor.getName(), dColor);
    }
    /**
     * Same replace-by-name rule as addDisplayColor, keyed on styleName.
     */
    public void addDisplayStyle(DisplayStyle style) {
        if(dStyles.containsKey(style.styleName)) {
            dStyles.remove(style.styleName);
        }
        dStyles.put(style.styleName, style);
    }
    /**
     * Keyed on font.name; the last font added under a name wins.
     */
    public void addDisplayFont(DisplayFont font) {
        if(dFonts.containsKey(font.name)) {
            dFonts.remove(font.name);
        }
        dFonts.put(font.name, font);
    }
    /**
     * Keyed on lStyle.name; the last line style added under a name wins.
     */
    public void addDisplayLineStyle(DisplayLineStyle lStyle) {
        if(dLineStyles.containsKey(lStyle.name)) {
            dLineStyles.remove(lStyle.name);
        }
        dLineStyles.put(lStyle.name, lStyle);
    }
    /**
     * Keyed on symb.name; the last symbol added under a name wins.
     */
    public void addDisplaySymbol(DisplaySymbol symb) {
        if(dSymbols.containsKey(symb.name)) {
            dSymbols.remove(symb.name);
        }
        dSymbols.put(symb.name, symb);
    }
    // getters
    public DisplayColor getDisplayColor(String name) {
        // Returns the stored instance itself, so changing its channels changes what later lookups
        // see. A missing name yields a new white color named "default" that is not stored. A null
        // name throws NullPointerException from Hashtable.
        if(dColors.containsKey(name)) {
            return (DisplayColor)dColors.get(name);
        }
        return new DisplayColor("default", 255, 255, 255);
    }
    /**
     * A miss returns a new DisplayFont("default") with the class values (Arial, size 10, color
     * "default"), not the stored "default" entry.
     */
    public DisplayFont getDisplayFont(String name) {
        if(dFonts.containsKey(name)) {
            return (DisplayFont)dFonts.get(name);
        }
        return new DisplayFont("default");
    }
    /**
     * A miss returns a new line style with CAP_SQUARE, not the stored "default" entry with
     * CAP_BUTT.
     */
    public DisplayLineStyle getDisplayLineStyle(String name) {
        if(dLineStyles.containsKey(name)) {
            return (DisplayLineStyle)dLineStyles.get(name);
        }
        return new DisplayLineStyle("default");
    }
    /**
     * A miss returns a new symbol named "default" with no elements.
     */
    public DisplaySymbol getDisplaySymbol(String name) {
        if(dSymbols.containsKey(name)) {
            return (DisplaySymbol)dSymbols.get(name);
        }
        return new DisplaySymbol();
    }
    /**
     * A miss builds a new style whose field values match the stored default, but as a separate
     * object, so edits to it are not kept.
     */
    public DisplayStyle getDisplayStyle(String name) {
        if(dStyles.containsKey(name)) {
            return (DisplayStyle)dStyles.get(name);
        }
        return new DisplayStyle("default");
    }
    
}
