/*
 * An iterable over a tree from a fixed root. Each iterator() call creates a new iterator from the
 * traverser and root, so the tree can be walked any number of times.
 */
package unnamed;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.TreeTraverser;
import com.google.common.collect.UnmodifiableIterator;

public class TreeIterable2 extends FluentIterable {
    public final TreeTraverser traverser;
    public final Object root;

    public TreeIterable2(TreeTraverser traverser, Object root) {
        this.traverser = traverser;
        this.root = root;
    }

    @Override
    public UnmodifiableIterator iterator() {
        return traverser.new a(this.root);
    }
}
