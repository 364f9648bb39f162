/*
 * Iterable over a tree that holds a traverser and a root and builds a new iterator from the
 * traverser's inner class on every iterator() call, so it can be walked many times.
 */
package unnamed;

import com.google.common.collect.BinaryTreeTraverser;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.UnmodifiableIterator;

public class BinaryTreeIterable extends FluentIterable {
    public final BinaryTreeTraverser traverser;
    public final Object root;

    public BinaryTreeIterable(BinaryTreeTraverser binaryTreeTraverser, Object t) {
        this.traverser = binaryTreeTraverser;
        this.root = t;
    }

    @Override
    public UnmodifiableIterator iterator() {
        return this.traverser.new a(this.root);
    }
}
