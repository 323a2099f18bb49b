/*
 * Builds a dialog of display options with three tabs and OK and Cancel buttons. The constructor
 * lays out the components through jbInit, then pack sizes the window to fit them; any error from
 * jbInit is only printed. Both buttons simply hide the dialog, so the checkbox state stays in the
 * component and is not read or applied here.
 */
package RaldaRix;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class VisiblitySettings
    extends JDialog {

  JPanel mainPanel = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JTabbedPane settingsTabs = new JTabbedPane();
  JPanel cogoPointSettings = new JPanel();
  JPanel parcelSettings = new JPanel();
  JPanel alignmentSettings = new JPanel();
  JPanel buttonPanel = new JPanel();
  JButton okButton = new JButton();
  JButton cancelButton = new JButton();
  JCheckBox showPointLabelsBox = new JCheckBox();

  public VisiblitySettings(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      jbInit();
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Gives a non-modal dialog with no owner frame and an empty title.
   */
  public VisiblitySettings() {
    this(null, "", false);
  }

  /**
   * Must run before pack so that the computed size includes every component. Only the point-labels
   * checkbox is placed, which leaves the Parcels and Alignments tabs empty.
   */
  void jbInit() throws Exception {
    mainPanel.setLayout(borderLayout1);
    okButton.setToolTipText("Accepts changes and closes window");
    okButton.setText("OK");
    okButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        okButton_actionPerformed(e);
      }
    });
    cancelButton.setToolTipText("Closes window");
    cancelButton.setText("Cancel");
    cancelButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cancelButton_actionPerformed(e);
      }
    });
    showPointLabelsBox.setText("Show Point Labels");
    getContentPane().add(mainPanel);
    // The tabs fill the center region and the button row sits along the bottom.
    mainPanel.add(settingsTabs, BorderLayout.CENTER);
    settingsTabs.add(cogoPointSettings, "Cogo Points");
    cogoPointSettings.add(showPointLabelsBox, null);
    settingsTabs.add(parcelSettings, "Parcels");
    settingsTabs.add(alignmentSettings, "Alignments");
    mainPanel.add(buttonPanel, BorderLayout.SOUTH);
    buttonPanel.add(okButton, null);
    buttonPanel.add(cancelButton, null);
  }

  /**
   * Hides rather than disposes, so the same dialog, with its checkbox state, can be shown again.
   */
  void okButton_actionPerformed(ActionEvent e) {
    this.setVisible(false);
  }

  /**
   * Behaves the same as OK: a change to the checkbox is not undone when the dialog closes.
   */
  void cancelButton_actionPerformed(ActionEvent e) {
    this.setVisible(false);
  }

}
