/*
 * Iterable over a tree in pre-order from the given root. Each iterator call starts a new traversal
 * through the traverser, so the iterable can be walked more than once.
 */
package unnamed;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.TreeTraverser;
import com.google.common.collect.UnmodifiableIterator;

public class TreeIterable<T> extends FluentIterable<T> {
  public final TreeTraverser traverser;
  public final Object root;

  public TreeIterable(TreeTraverser traverser, Object root) {
    this.traverser = traverser;
    this.root = root;
  }

  @Override public UnmodifiableIterator<T> iterator() {
    return traverser.preOrderIterator(root);
  }
}
