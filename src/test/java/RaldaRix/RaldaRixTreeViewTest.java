/*
 * Tests that RaldaRixTreeView shows nodes under the "Projects" root only after a refresh and that
 * clearAll leaves the root alone. It also checks that a node's box takes in its drawables and
 * children, and how the node keeps raw XML, values and tab type.
 */
package RaldaRix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RaldaRixTreeViewTest {

    @Test
    void nodesAddedUnderProjectsShowAfterRefresh() {
        RaldaRixTreeView view = new RaldaRixTreeView();
        RaldaRixTreeNode alignments = new RaldaRixTreeNode("Alignments");
        RaldaRixTreeNode parcels = new RaldaRixTreeNode("Parcels");
        // The child is added before its parent joins the root; both still show after the refresh.
        view.addTreeNode(alignments, new RaldaRixTreeNode("Main Street"));
        view.addTreeNodeToRoot(alignments);
        view.addTreeNodeToRoot(parcels);
        view.refreshToModel();
        // Projects, Alignments and Parcels make 3 rows, since the collapsed Alignments hides Main
        // Street.
        assertEquals(3, view.lxmlTree.getRowCount());
        assertEquals("Projects", view.lxmlTree.getPathForRow(0).getLastPathComponent().toString());
        assertEquals(parcels, view.lxmlTree.getPathForRow(2).getLastPathComponent());
        view.lxmlTree.expandRow(1);
        assertEquals("Main Street", view.lxmlTree.getPathForRow(2).getLastPathComponent().toString());

        // clearAll leaves only the root row, and nodes added afterwards still show after a
        // refresh.
        view.clearAll();
        assertEquals(1, view.lxmlTree.getRowCount());
        view.addTreeNodeToRoot(new RaldaRixTreeNode("Surfaces"));
        view.refreshToModel();
        assertEquals(2, view.lxmlTree.getRowCount());
    }

    @Test
    void aNodesBoxGrowsFromItsDrawablesAndChildNodesAndItKeepsItsData() {
        RaldaRixTreeNode lot = new RaldaRixTreeNode("Lot 7");
        lot.addDrawable(Pixels.line("lotlines", 5, 2, 7, 9));
        lot.addDrawable(Pixels.line("lotlines", 6, 1, 8, 3));
        RaldaRixTreeNode parcels = new RaldaRixTreeNode("Parcels");
        parcels.addDrawable(Pixels.line("lotlines", 0, 4, 1, 5));
        parcels.addLxmlNode(lot);
        assertEquals(0, parcels.getLowx());
        assertEquals(1, parcels.getLowy());
        assertEquals(8, parcels.getHighx());
        assertEquals(9, parcels.getHighy());
        assertEquals(lot, parcels.getChildAt(0));

        // Until it is set, the raw XML is the node's name.
        assertEquals("Lot 7", lot.getRawXml());
        lot.setRawXml("<Parcel name=\"Lot 7\"/>");
        lot.addValuePair("area", "610.5");
        // A second value under the same key replaces the first.
        lot.addValuePair("area", "612.0");
        lot.setTabType(RaldaRixTreeNode.PLAN);
        assertEquals("<Parcel name=\"Lot 7\"/>", lot.getRawXml());
        assertEquals("612.0", lot.getValue("area"));
        assertEquals(RaldaRixTreeNode.PLAN, lot.getTabType());
        // The values and raw XML set above leave the drawables unchanged.
        assertEquals(2, lot.getDrawableSize());
    }
}
