/*
 * Checks that DisplayStyleLibrary finds its built-in colours, fonts, line styles, symbols and
 * styles by name, hands back fallback entries for names it lacks, and finds entries added later
 * under their own names.
 */
package RaldaRix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class DisplayStyleLibraryTest implements DisplayConstants {

    /**
     * Puts the name and the three components into one string, so a single assertEquals checks all
     * four.
     */
    private static String rgb(DisplayColor c) {
        return c.getName() + " " + c.getRed() + "," + c.getGreen() + "," + c.getBlue();
    }

    @Test
    void builtInEntriesAreFoundByName() {
        DisplayStyleLibrary library = new DisplayStyleLibrary();
        assertEquals("yellow 255,255,0", rgb(library.getDisplayColor("yellow")));
        assertEquals("magenta 255,0,255", rgb(library.getDisplayColor("magenta")));
        DisplayFont street = library.getDisplayFont("Street name");
        // A font names its colour as a string ("green") rather than holding a DisplayColor.
        assertEquals("Helvetica 25 green", street.base + " " + street.size + " " + street.color);
        assertEquals(CAP_BUTT, library.getDisplayLineStyle("default").cap);
        // If CAP_BUTT and CAP_ROUND had the same value, the previous check would still pass; this
        // one fails in that case.
        assertNotEquals(CAP_ROUND, library.getDisplayLineStyle("default").cap, "a butt cap read as round");
        assertEquals("Triangle", library.getDisplaySymbol("Triangle").name);
        DisplayStyle alignments = library.getDisplayStyle("alignments");
        // A style refers to its colour, font and line style by name.
        assertEquals("green Street name default", alignments.color + " " + alignments.font + " " + alignments.linestyle);
    }

    @Test
    void unknownNamesGiveTheFallbacksAndALaterEntryReplaces() {
        DisplayStyleLibrary library = new DisplayStyleLibrary();
        // "Red" is not found by that exact name, so the white colour named "default" comes back.
        assertEquals("default 255,255,255", rgb(library.getDisplayColor("Red")));
        DisplayFont font = library.getDisplayFont("Title");
        assertEquals("default Arial 10", font.name + " " + font.base + " " + font.size);
        // The fallback line style has a square cap, unlike the butt cap of the built-in "default"
        // entry.
        assertEquals(CAP_SQUARE, library.getDisplayLineStyle("dashed").cap);
        assertEquals(0, library.getDisplaySymbol("Circle").getSymbolSize());
        assertEquals("default white", library.getDisplayStyle("fences").styleName + " " + library.getDisplayStyle("fences").color);

        // An entry added under a new name is found by that name on the next lookup.
        library.addDisplayColor(new DisplayColor("red", 200, 10, 20));
        assertEquals("red 200,10,20", rgb(library.getDisplayColor("red")));
        DisplayStyle pipes = new DisplayStyle("pipes");
        pipes.color = "blue";
        library.addDisplayStyle(pipes);
        assertEquals("blue", library.getDisplayStyle("pipes").color);
    }
}
