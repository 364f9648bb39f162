/*
 * Inner node of the owner's tree whose a() returns b.a(BinaryTree._VALUE).
 */
package unnamed;

import org.apache.poi.util.BinaryTree;

public class TreeValueNode extends BinaryTree.a {
    public final ParentTree owner;

    public TreeValueNode(ParentTree owner, int type) {
        // An inner class of BinaryTree needs an enclosing instance, which here is the owner's
        // tree.
        owner.tree.super(type);
        this.owner = owner;
    }

    @Override
    public Object a() {
        return b.a(BinaryTree._VALUE);
    }
}
