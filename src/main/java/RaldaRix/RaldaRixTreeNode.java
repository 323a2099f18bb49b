/*
 * A mutable Swing tree node that also carries Draw2D drawables, named values and a bounding box
 * over the coordinates it has been given. verifyCoordRange grows the box, and addDrawable,
 * setUserObject and addLxmlNode call it with the low and high corners of the added item, so a
 * parent's box covers its children's boxes as they stood when added. Children sit in a Vector, and
 * each added child's parent pointer is set to this node. A tab type marks which kind of view the
 * node belongs to.
 */
package RaldaRix;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.Vector;

import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

public class RaldaRixTreeNode implements MutableTreeNode{
    // tab types
    public static final int NONE = 0;
    public static final int PLAN = 1;
    public static final int PROFILE = 2;
    public static final int XSECTION = 3;
    public static final int INFO = 4;
    
    /**
     * Holds children in order; getChildAt casts each one to TreeNode.
     */
    Vector children = new Vector();
    /**
     * Named values stored by addValuePair; Hashtable rejects null names and values with
     * NullPointerException.
     */
    Hashtable valuePairs = new Hashtable();
    
    Vector drawables = new Vector();
    /**
     * True until the first coordinate pair reaches verifyCoordRange; that pair seeds all four
     * bounds, which read 0 until then.
     */
    boolean first = true;
    double lowx = 0;
    double lowy = 0;
    double highx = 0;
    double highy = 0;
    
    /**
     * A shared empty enumeration that children() returns when children is null; nextElement always
     * throws.
     */
    public static final Enumeration EMPTY_ENUMERATION
        = new Enumeration () {
                                     public boolean hasMoreElements() { return false; }
                                     public Object nextElement() {
                                         throw new NoSuchElementException("No more elements");
                                     }
                                 };
    
    protected MutableTreeNode parent;
    protected transient Object userObject;
    protected boolean allowsChildren;
    private String nodeName = "RaldaRix";
    private String rawXml;
    private int tabType = NONE;
    
    public RaldaRixTreeNode()
    {
        // nodeName and rawXml both start null here, so toString returns null.
        this(null);
    }
    public RaldaRixTreeNode(String nodeName)
    {
        this.nodeName = nodeName;
        // rawXml starts equal to the node name until setRawXml replaces it.
        rawXml = this.nodeName;
    }
    public String toString()
    {
        return nodeName;
    }
    
    /**
     * Unlike addLxmlNode, this does not merge the child's bounds.
     */
    public void add(MutableTreeNode child)
    {
        children.addElement(child);
        child.setParent(this);
    }
    public void addLxmlNode(RaldaRixTreeNode tNode)
    {
        // Copies the child's current box, so later growth of the child is not passed up, and an
        // empty child still at (0,0) pulls the origin in. Example: this box X 10–20, Y 5–15 plus
        // an empty child gives X 0–20, Y 0–15.
        verifyCoordRange(tNode.lowx, tNode.lowy);
        verifyCoordRange(tNode.highx, tNode.highy);
        children.addElement(tNode);
        tNode.setParent(this);
    }
    public void insert(MutableTreeNode child,
                       int index)
    {
        children.insertElementAt(child, index);
        child.setParent(this);
    }
    public void remove(int index)
    {
        // Drops the entry only; the removed node keeps its parent pointer.
        children.removeElementAt(index);
    }
    public void remove(MutableTreeNode node)
    {
        // Vector.remove matches by equals, which here is identity; nothing changes if node is not
        // a child.
        children.remove(node);
    }
    public void setUserObject(Object object) {
        // The object is stored before the cast, so a non-Draw2D value stays stored while the cast
        // throws ClassCastException and the box is not grown.
        userObject = object;
        Draw2D draw2d = (Draw2D)object;
        verifyCoordRange(draw2d.getLowX(), draw2d.getLowY());
        verifyCoordRange(draw2d.getHighX(), draw2d.getHighY());
    }
    public void removeFromParent()
    {
        MutableTreeNode parent = (MutableTreeNode) getParent();
        if (parent != null) {
            // Resolves to remove(MutableTreeNode), which removes this node by identity.
            parent.remove(this);
        }
    }
    public void setParent(MutableTreeNode newParent)
    {
        parent = newParent;
    }
    
    public TreeNode getChildAt(int childIndex)
    {
        if (children == null) {
            throw new ArrayIndexOutOfBoundsException("node has no children");
        }
        return (TreeNode) children.elementAt(childIndex);
    }
    public int getChildCount()
    {
        if (children == null) {
            return 0;
        } else {
            return children.size();
        }
    }
    public TreeNode getParent()
    {
        return parent;
    }
    public int getIndex(TreeNode node)
    {
        if (node == null) {
            throw new IllegalArgumentException("argument is null");
        }
        // A node counts as a child when its parent pointer is this node; indexOf then finds its
        // slot in the Vector.
        if (!isNodeChild(node)) {
            return -1;
        }
        return children.indexOf(node); // linear search
    }
    public boolean getAllowsChildren()
    {
        return allowsChildren;
    }
    public boolean isLeaf()
    {
        // A node is a leaf when it has no children, whatever getAllowsChildren reports.
        return (getChildCount() == 0);
    }
    public Enumeration children()
    {
        if (children == null) {
            return EMPTY_ENUMERATION;
        } else {
            return children.elements();
        }
    }
    public void setNodeName(String newNodeName) {
        nodeName = newNodeName;
    }
    public String getNodeName() {
        return nodeName;
    }
    public boolean isNodeChild(TreeNode aNode)
    {
        boolean retval;
        
        if (aNode == null) {
            retval = false;
        } else {
            // With no children nothing can be a child, even if some node's parent pointer still
            // names this one.
            if (getChildCount() == 0) {
                retval = false;
            } else {
                retval = (aNode.getParent() == this);
            }
        }
        return retval;
    }
    public Object getUserObject() {
        return userObject;
    }
    public void setRawXml(String newRawXml) {
        rawXml = newRawXml;
    }
    public String getRawXml() {
        return rawXml;
    }
    /**
     * The drawable's bounds are read once here; a Draw2D with no points contributes (0,0).
     */
    public void addDrawable(Draw2D draw2d) {
        drawables.addElement(draw2d);
        verifyCoordRange(draw2d.getLowX(), draw2d.getLowY());
        verifyCoordRange(draw2d.getHighX(), draw2d.getHighY());
    }
    public int getDrawableSize() {
        return drawables.size();
    }
    public Draw2D getDrawableAt(int index) {
        return (Draw2D)drawables.elementAt(index);
    }
    public void addValuePair(String name, Object value) {
        valuePairs.put(name,value);
    }
    public Object getValue(String name) {
        return valuePairs.get(name);
    }
    public Enumeration getValuePairNames() {
        return valuePairs.keys();
    }
    public void setTabType(int newTabType) {
        tabType = newTabType;
    }
    public int getTabType() {
        return tabType;
    }
    /**
     * Same rule as Draw2D's range update. Example: pairs (4,9) then (1,12) give lowx 1, highx 4,
     * lowy 9, highy 12.
     */
    public void verifyCoordRange(double hcoord, double vcoord) {
        if(first) {
            lowx = hcoord;
            highx = hcoord;
            lowy = vcoord;
            highy = vcoord;
            first = false;
        }
        else {
            if(hcoord > highx) {
                highx = hcoord;
            }
            else if(hcoord < lowx) {
                lowx = hcoord;
            }
            if(vcoord > highy) {
                highy = vcoord;
            }
            else if(vcoord < lowy) {
                lowy = vcoord;
            }
        }
    }
    public void setLowx(double newLowx) {
        lowx = newLowx;
    }
    public double getLowx() {
        return lowx;
    }
    public void setLowy(double newLowy) {
        lowy = newLowy;
    }
    public double getLowy() {
        return lowy;
    }
    public void setHighx(double newHighx) {
        highx = newHighx;
    }
    public double getHighx() {
        return highx;
    }
    public void setHighy(double newHighy) {
        highy = newHighy;
    }
    public double getHighy() {
        return highy;
    }
    /**
     * Sets the box without touching first, so if no pair has arrived yet, the next
     * verifyCoordRange call overwrites all four values.
     */
    public void setCoords(double lx, double ly, double hx, double hy) {
        lowx = lx;
        lowy = ly;
        highx = hx;
        highy = hy;
    }
}
