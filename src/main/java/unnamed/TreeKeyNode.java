/*
 * Node type bound to the holder's tree as its enclosing instance, whose override passes
 * BinaryTree._KEY to b.a.
 */
package unnamed;

import org.apache.poi.util.BinaryTree;

public class TreeKeyNode extends BinaryTree.a {
    public final TreeHolder holder;

    public TreeKeyNode(TreeHolder holder, int type) {
        holder.tree.super(type);
        this.holder = holder;
    }

    @Override
    public Object a() {
        return b.a(BinaryTree._KEY);
    }
}
