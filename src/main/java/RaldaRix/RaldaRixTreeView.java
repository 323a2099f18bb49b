package RaldaRix;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;

/**
 * A scrollable tree panel over a RaldaRixTreeModel.
 */
public class RaldaRixTreeView
    extends JPanel
{
    RaldaRixTreeModel treeModel = new RaldaRixTreeModel();
    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane treeScroller = new JScrollPane();
    public JTree lxmlTree = new JTree();
    public RaldaRixTreeView()
    {
        try
        {
            jbInit();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * The constructor prints any exception from this setup, which can leave the panel partly
     * built.
     */
    void jbInit()
        throws Exception
    {
        setLayout(borderLayout1);
        
        lxmlTree.setModel(treeModel);
        lxmlTree.setShowsRootHandles(true);
        treeScroller.setMinimumSize(new Dimension(50, 22));
        add(treeScroller, BorderLayout.CENTER);
        treeScroller.getViewport().add(lxmlTree, null);
    }
    public void clearAll() {
        // Replaces the model, so a root obtained earlier through getRoot no longer belongs to the
        // displayed tree.
        treeModel = new RaldaRixTreeModel();
        lxmlTree.setModel(treeModel);
        validate();
        repaint();
    }
    /**
     * Needed after nodes are added. The model sends no change events, and setting the same model
     * fires none either, so the tree is cleared first and then rereads the model.
     */
    public void refreshToModel() {
        lxmlTree.setModel(null);
        lxmlTree.setModel(treeModel);
        validate();
        repaint();
    }
    public RaldaRixTreeNode getRoot() {
        return (RaldaRixTreeNode)treeModel.getRoot();
    }
    public void addTreeNodeToRoot(RaldaRixTreeNode node)  {
        treeModel.addLXMLTreeNode(node);
    }
    /**
     * Only attaches the child. Call refreshToModel to show it.
     */
    public void addTreeNode(RaldaRixTreeNode node, RaldaRixTreeNode newNode) {
        node.add(newNode);
    }
}
