/*
 * Checks that SurfaceReference finds surfaces by name, that a surface finds its points by id, and
 * that a repeated name or id replaces the earlier entry.
 */
package RaldaRix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class SurfaceReferenceTest {

    @Test
    void surfacesByNameAndPointsByIdAndARepeatReplaces() {
        SurfaceReference reference = new SurfaceReference();
        Surface ground = new Surface("Existing Ground");
        ground.addSurfPoint(new SurfacePoint("12", 500.0, 101.5));
        // The second point with id "12" replaces the first, so 102.25 is read back.
        ground.addSurfPoint(new SurfacePoint("12", 500.0, 102.25));
        reference.addSurface(new Surface("Existing Ground"));
        // A surface added under an existing name replaces the earlier one.
        reference.addSurface(ground);
        reference.addSurface(new Surface("Design"));
        assertEquals(ground, reference.getSurface("Existing Ground"));
        assertEquals(102.25, reference.getSurface("Existing Ground").getSurfPoint("12").getYcoord());
        // Points belong to their own surface, and an unknown surface name gives null.
        assertNull(reference.getSurface("Design").getSurfPoint("12"));
        assertNull(reference.getSurface("Proposed"));
    }
}
