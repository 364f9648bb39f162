/*
 * Set view of the entries of an Apache POI BinaryTree: size and clear pass straight to the tree,
 * and iteration uses a TreeIterator built on the tree's key index. An entry counts as present only
 * when its key is found and the stored value equals the entry's value.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import org.apache.poi.util.BinaryTree;

public class TreeEntrySet extends AbstractSet {

    public final BinaryTree _tree;

    public TreeEntrySet(BinaryTree tree) {
        super();
        _tree = tree;
    }

    @Override
    public void clear() {
        _tree.clear();
    }

    @Override
    public boolean contains(Object o) {
        boolean rval = false;

        // Objects that are not Map.Entry instances are never contained.
        if (o instanceof Map.Entry) {
            Map.Entry   entry    = ( Map.Entry ) o;
            Object      value    = entry.getValue();
            // The entry key is cast to Comparable, so a key that is not Comparable throws
            // ClassCastException.
            BinaryTree.b  treeNode =
                _tree.lookup(( Comparable ) entry.getKey(),
                                    BinaryTree._KEY);

            // The match uses the stored value's equals, so a found key with a different value
            // returns false.
            rval = ((treeNode != null) && treeNode.a(BinaryTree._VALUE).equals(value));
        }
        return rval;
    }

    @Override
    public Iterator iterator() {
        return new TreeIterator(this, BinaryTree._KEY);
    }

    @Override
    public boolean remove(Object o) {
        boolean rval = false;

        if (o instanceof Map.Entry) {
            Map.Entry   entry    = ( Map.Entry ) o;
            Object      value    = entry.getValue();
            BinaryTree.b  treeNode =
                _tree.lookup(( Comparable ) entry.getKey(),
                                    BinaryTree._KEY);

            // Removes only on a full key and value match; a key match with a different value
            // leaves the tree unchanged and returns false.
            if ((treeNode != null) && treeNode.a(BinaryTree._VALUE).equals(value)) {
                _tree.doRedBlackDelete(treeNode);
                rval = true;
            }
        }
        return rval;
    }

    @Override
    public int size() {
        return _tree.size();
    }
}
