/*
 * Checks the settings dialog's tab titles and check box text. OK and Cancel both hide the dialog,
 * and neither resets the box.
 */
package RaldaRix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Needs a display: run under xvfb-run. */
class VisiblitySettingsTest {

    @Test
    void okAndCancelHideTheDialogAndTheBoxKeepsItsState() {
        VisiblitySettings settings = new VisiblitySettings();
        assertEquals("Cogo Points Parcels Alignments", settings.settingsTabs.getTitleAt(0) + " "
                + settings.settingsTabs.getTitleAt(1) + " " + settings.settingsTabs.getTitleAt(2));
        assertEquals("Show Point Labels", settings.showPointLabelsBox.getText());
        settings.setVisible(true);
        // The single click selects a box that starts unselected.
        settings.showPointLabelsBox.doClick();
        settings.okButton.doClick();
        assertFalse(settings.isVisible());
        settings.setVisible(true);
        settings.cancelButton.doClick();
        assertFalse(settings.isVisible());
        // Cancel leaves the earlier click in place.
        assertTrue(settings.showPointLabelsBox.isSelected());
        // Releases the dialog's native window.
        settings.dispose();
    }
}
