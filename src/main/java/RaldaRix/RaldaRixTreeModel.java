/*
 * Serves a fixed "Projects" root node to a JTree and answers the tree's queries by casting each
 * node to RaldaRixTreeNode and delegating to it. Nodes are added under the root directly. Listener
 * registration and path edits are ignored, so the model fires no change events.
 */
package RaldaRix;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class RaldaRixTreeModel
    implements TreeModel
{
    /**
     * Created with the model; resetRoot empties it but does not replace it, so getRoot keeps
     * returning the same object.
     */
    RaldaRixTreeNode root = new RaldaRixTreeNode("Projects");
    public RaldaRixTreeModel()
    {
        super();
    }

    public void resetRoot()
    {
        // Removing index 0 until none remain works for any count, since each removal shifts the
        // rest down.
        while (root.getChildCount() > 0) {
            root.remove(0);
        }
    }

    public Object getRoot()
    {
        return root;
    }

    public void addLXMLTreeNode(RaldaRixTreeNode node)
    {
        root.add(node);
    }

    /**
     * Assumes every node is a RaldaRixTreeNode. Any other type causes a ClassCastException.
     */
    public Object getChild(Object parent, int index)
    {
        RaldaRixTreeNode parNode = (RaldaRixTreeNode) parent;
        return parNode.getChildAt(index);
    }

    public int getChildCount(Object parent)
    {
        RaldaRixTreeNode parNode = (RaldaRixTreeNode) parent;
        return parNode.getChildCount();
    }

    public boolean isLeaf(Object node)
    {
        RaldaRixTreeNode parNode = (RaldaRixTreeNode) node;
        return parNode.isLeaf();
    }

    /**
     * Does nothing, so a new value entered through the tree is dropped.
     */
    public void valueForPathChanged(TreePath path,
                                    Object newValue)
    {

    }

    /**
     * Linear scan using equals; RaldaRixTreeNode does not override equals, so this matches the
     * same object only. Returns -1 when child is not under parent.
     */
    public int getIndexOfChild(Object parent,
                               Object child)
    {
        RaldaRixTreeNode parNode = (RaldaRixTreeNode) parent;
        for (int i = 0; i < parNode.getChildCount(); ++i) {
            RaldaRixTreeNode node = (RaldaRixTreeNode) parNode.getChildAt(i);
            if (child.equals(node))
                return i;
        }
        return -1;
    }

    public void addTreeModelListener(TreeModelListener l)
    {
    }

    public void removeTreeModelListener(TreeModelListener l)
    {
    }

}
