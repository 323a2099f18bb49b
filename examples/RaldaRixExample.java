/*
 * Builds a window with the project tree on the left and plan, profile and cross-section canvases
 * in tabs on the right, filled with a few drawables made in code. show builds tree nodes through
 * the polyline, line and draw helpers. It adds each node to the tree root and hands each of the
 * node's drawables to one canvas, chosen by the node's tab type. Selecting a tree node switches to
 * its tab, the tool bar zooms whichever canvas is selected, and a toggle turns mouse drags into
 * zoom windows. Each canvas is zoomed only once the frame is packed and shown.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import RaldaRix.Draw2D;
import RaldaRix.DrawingConstants;
import RaldaRix.LXMLCommandIndexing;
import RaldaRix.PlanCanvas;
import RaldaRix.PlanPoint;
import RaldaRix.ProfileCanvas;
import RaldaRix.ProfileRange;
import RaldaRix.RaldaRixTreeNode;
import RaldaRix.RaldaRixTreeView;
import RaldaRix.VisiblitySettings;
import RaldaRix.XSCanvas;

/**
 * The caller's part: a window with the project tree, the three canvases and a zoom tool bar, fed
 * with a few objects made in code.
 */
public class RaldaRixExample implements DrawingConstants {

    /** The zoom commands that the three canvases share. */
    interface View {
        /**
         * Plan, Profile and Section below add no bodies, so each method here must match a public
         * method that PlanCanvas, ProfileCanvas and XSCanvas already have. The interface lets a
         * single listener or button drive any of the three canvases.
         */
        void zoomIn(); void zoomOut(); void zoomAll(); void processZoomWindow(); void reDraw(); void repaint();
        void setCommandIndex(int index); void setOriginXi(int x); void setOriginYi(int y);
        void setCurrentXi(int x); void setCurrentYi(int y); void setupBitmap(int width, int height);
    }
    /**
     * These subclasses exist only to give the three canvases the common View type.
     */
    static class Plan extends PlanCanvas implements View {}
    static class Profile extends ProfileCanvas implements View {}
    static class Section extends XSCanvas implements View {}

    /**
     * This one string is the tree node's name, the text that marks the profile line as an
     * alignment, and the profile's current alignment, so all three uses must agree.
     */
    static final String ALIGNMENT = "Main St";

    /**
     * Adds the points in the order given, so an ARC is passed start, center and end in that order.
     */
    static Draw2D draw(int type, String styleId, String txt, PlanPoint... points) {
        Draw2D d = new Draw2D(type);
        d.styleId = styleId;
        d.txt = txt;
        for (PlanPoint p : points) {
            d.addPoint(p);
        }
        return d;
    }

    static Draw2D line(String styleId, String txt, double x1, double y1, double x2, double y2) {
        Draw2D d = draw(LINE, styleId, txt, new PlanPoint("start", x1, y1), new PlanPoint("end", x2, y2));
        // The length is the straight distance between the ends: (0,50) to (200,50) gives 200. The
        // direction takes the math angle θ (−180..180, counterclockwise from east) to (540 − θ) %
        // 360. Adding 540 keeps the operand positive, so the result lies in 0..360. An eastward
        // segment gives 180 and a northward one 90.
        d.setLengthRadius(Math.hypot(x2 - x1, y2 - y1));
        // PlanCanvas reads the direction clockwise from west and labels it as a bearing from north.
        d.setDirection((540 - Math.toDegrees(Math.atan2(y2 - y1, x2 - x1))) % 360);
        return d;
    }

    /** A node of the given tab type holding lines through the given x,y pairs. */
    static RaldaRixTreeNode polyline(String name, int tabType, String styleId, String txt, double... xy) {
        RaldaRixTreeNode node = new RaldaRixTreeNode(name);
        node.setTabType(tabType);
        // Each step joins the previous x,y pair to the current one, so 7 pairs give 6 lines, and
        // fewer than 2 pairs give a node with no drawables. xy must hold whole pairs: with 5
        // values the step at 4 reads xy[5], past the end.
        for (int i = 2; i < xy.length; i += 2) {
            node.addDrawable(line(styleId, txt, xy[i - 2], xy[i - 1], xy[i], xy[i + 1]));
        }
        return node;
    }

    public static void main(String[] args) {
        // Builds and shows the Swing components on the event dispatch thread.
        SwingUtilities.invokeLater(RaldaRixExample::show);
    }

    static void show() {
        RaldaRixTreeView tree = new RaldaRixTreeView();
        // A 200-unit straight along y = 50 followed by an arc of radius 100 about (200,150); the
        // arc's end is 100 units from that center.
        RaldaRixTreeNode mainSt = polyline(ALIGNMENT, RaldaRixTreeNode.PLAN, "alignments", "", 0, 50, 200, 50);
        mainSt.addDrawable(draw(ARC, "alignments", "", new PlanPoint("start", 200, 50),
                new PlanPoint("center", 200, 150), new PlanPoint("end", 270.71, 79.29)));
        // Seven pairs ending where they start give a closed ring of six lines; the line x = 70
        // added next splits it into two lots, with the label inside the left one.
        RaldaRixTreeNode lots = polyline("Lots 7 and 8", RaldaRixTreeNode.PLAN, "lotlines", "",
                20, 60, 70, 60, 110, 60, 110, 110, 70, 110, 20, 110, 20, 60);
        lots.addDrawable(line("lotlines", "", 70, 60, 70, 110));
        lots.addDrawable(draw(TEXT, "lotlines", "Lot 7", new PlanPoint("locate", 35, 85)));
        // Built directly rather than through polyline, because each point is a single-point
        // drawable and not a line.
        RaldaRixTreeNode points = new RaldaRixTreeNode("Cogo Points");
        points.setTabType(RaldaRixTreeNode.PLAN);
        points.addDrawable(draw(POINT, "cgpoint", "P1", new PlanPoint("locate", 20, 60)));
        points.addDrawable(draw(POINT, "cgpoint", "P2", new PlanPoint("locate", 110, 110)));
        points.addDrawable(draw(POINT, "cgpoint", "P3", new PlanPoint("locate", 290, 20)));
        RaldaRixTreeNode[] nodes = {
            mainSt, lots, points,
            polyline("Existing Ground", RaldaRixTreeNode.PROFILE, "profile surface", "",
                    0, 100, 60, 112, 120, 108, 180, 125, 278, 130),
            polyline("Design Surface", RaldaRixTreeNode.PROFILE, "profile surface", "",
                    0, 104, 100, 106, 200, 118, 278, 126),
            polyline("Main St profile", RaldaRixTreeNode.PROFILE, "profile alignment", ALIGNMENT,
                    0, 101, 278, 129),
            polyline("Ground at 1+00", RaldaRixTreeNode.XSECTION, "XS Ground", "", -60, 101, 0, 100, 60, 99),
            polyline("Design at 1+00", RaldaRixTreeNode.XSECTION, "XS Surface1", "",
                    -20, 98, -10, 100, 10, 100, 20, 98),
        };

        Plan plan = new Plan();
        Profile profile = new Profile();
        Section section = new Section();
        // Drawables are routed by the tab type of their node. Any type other than PLAN or PROFILE,
        // including an unset one, goes to the cross-section canvas.
        for (RaldaRixTreeNode node : nodes) {
            tree.addTreeNodeToRoot(node);
            for (int i = 0; i < node.getDrawableSize(); i++) {
                Draw2D d = node.getDrawableAt(i);
                switch (node.getTabType()) {
                    case RaldaRixTreeNode.PLAN -> plan.addDrawObject(d);
                    case RaldaRixTreeNode.PROFILE -> {
                        // Only a profile drawable whose text equals ALIGNMENT goes to the
                        // alignment list, so here only "Main St profile" does.
                        if (ALIGNMENT.equals(d.txt)) profile.addAlignDrawObject(d);
                        else profile.addDrawObject(d);
                    }
                    default -> section.addDrawObject(d);
                }
            }
            // A profile range is added for "Existing Ground" and "Design Surface", but not for
            // "Main St profile". The check is case-sensitive, so a name ending in "Profile" would
            // still get a range.
            if (node.getTabType() == RaldaRixTreeNode.PROFILE && !node.getNodeName().endsWith("profile")) {
                profile.addProfileRange(new ProfileRange(node.getNodeName()));
            }
        }
        // Nodes added to the tree do not appear until the model is refreshed.
        tree.refreshToModel();
        profile.setCurrentAlignment(ALIGNMENT);

        JTabbedPane tabs = new JTabbedPane();
        tabs.add(plan, "Plan");
        tabs.add(profile, "Profile");
        tabs.add(section, "Cross Section");
        tree.lxmlTree.addTreeSelectionListener(e -> {
            // The tab index is the node's tab type less one, so the three tabs added above must
            // stay in the order of their type values. A type outside that range leaves the
            // selected tab as it is.
            int tab = ((RaldaRixTreeNode) e.getPath().getLastPathComponent()).getTabType() - 1;
            if (tab >= 0 && tab < 3) tabs.setSelectedIndex(tab);
        });

        JFrame frame = new JFrame("RaldaRix example");
        JToggleButton window = new JToggleButton("Zoom Window");
        for (View view : new View[] {plan, profile, section}) {
            JComponent canvas = (JComponent) view;
            // The preferred size and the bitmap use the same 640x480, so the first paint fits the
            // component.
            canvas.setPreferredSize(new Dimension(640, 480));
            view.setupBitmap(640, 480);
            canvas.addComponentListener(new ComponentAdapter() {
                public void componentResized(ComponentEvent e) { view.reDraw(); }
            });
            MouseAdapter drag = new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    // Only a press made while the toggle is on starts a zoom window. Calling
                    // mouseDragged here sets the current corner to the press point as well, so a
                    // click without movement leaves both corners at that point.
                    if (!window.isSelected()) return;
                    view.setCommandIndex(LXMLCommandIndexing.ZWINDOW);
                    view.setOriginXi(e.getX());
                    view.setOriginYi(e.getY());
                    mouseDragged(e);
                }
                // mouseDragged does not check the toggle, so it updates the current corner and
                // repaints on every drag.
                public void mouseDragged(MouseEvent e) {
                    view.setCurrentXi(e.getX());
                    view.setCurrentYi(e.getY());
                    view.repaint();
                }
                public void mouseReleased(MouseEvent e) {
                    if (!window.isSelected()) return;
                    // The window is processed while both corners and the command index are still
                    // set; only then is the command reset to 0 and the view redrawn.
                    view.processZoomWindow();
                    view.setCommandIndex(0);
                    view.reDraw();
                }
            };
            canvas.addMouseListener(drag);
            canvas.addMouseMotionListener(drag);
        }

        JToolBar bar = new JToolBar();
        String[] names = {"Zoom In", "Zoom Out", "Zoom All"};
        for (String name : names) {
            JButton button = new JButton(name);
            button.addActionListener(e -> {
                // Every tab component implements View, so the cast holds for whichever tab is
                // selected. Any name other than the first two falls to zoomAll.
                View view = (View) tabs.getSelectedComponent();
                if (name.equals("Zoom In")) view.zoomIn();
                else if (name.equals("Zoom Out")) view.zoomOut();
                else view.zoomAll();
                view.reDraw();
            });
            bar.add(button);
        }
        bar.add(window);
        // The dialog is built once with the frame as its owner; the button only shows it again.
        VisiblitySettings settings = new VisiblitySettings(frame, "Display Settings", true);
        JButton settingsButton = new JButton("Settings");
        settingsButton.addActionListener(e -> settings.setVisible(true));
        bar.add(settingsButton);

        frame.add(bar, BorderLayout.NORTH);
        frame.add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, tree, tabs), BorderLayout.CENTER);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.pack();
        frame.setVisible(true);
        // The plan and cross-section canvases are fitted with zoomAll. The profile view comes
        // instead from choosing the "Existing Ground" range and redrawing.
        plan.zoomAll();
        profile.setRanges("Existing Ground");
        profile.reDraw();
        section.zoomAll();
    }
}
