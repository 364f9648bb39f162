/*
 * Walks a TreeMultiset's entries backward, starting from its last node and moving with AvlNode.a.
 * It stops when multiset.range.c holds for the current element or when it reaches the header node.
 * remove deletes every copy of the entry that next returned last.
 */
package unnamed;

import com.google.common.collect.Multiset;
import com.google.common.collect.TreeMultiset;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class DescendingMultisetIterator implements Iterator {
        public final TreeMultiset multiset;
        public TreeMultiset.AvlNode currentNode;
        public Multiset.Entry lastEntry;

        public DescendingMultisetIterator(TreeMultiset multiset) {
            this.multiset = multiset;
            this.currentNode = multiset.lastNode();
            this.lastEntry = null;
        }

        @Override
        public boolean hasNext() {
            if (this.currentNode == null) {
                return false;
            }
            // When this check holds, currentNode is cleared so that every later call returns false
            // without checking again.
            if (this.multiset.range.c(this.currentNode.getElement())) {
                this.currentNode = null;
                return false;
            }
            return true;
        }

        @Override
        public Multiset.Entry next() {
            if (hasNext()) {
                Multiset.Entry result = this.multiset.wrapEntry(this.currentNode);
                this.lastEntry = result;
                // If the step yields the multiset's header node, currentNode becomes null and
                // hasNext then reports the end.
                this.currentNode = TreeMultiset.AvlNode.a(this.currentNode) == this.multiset.header ? null : TreeMultiset.AvlNode.a(this.currentNode);
                return result;
            }
            throw new NoSuchElementException();
        }

        @Override
        public void remove() {
            // lastEntry is non-null only after next has returned an entry that has not been
            // removed yet. Setting the count to 0 drops all copies of the element, and clearing
            // lastEntry allows only one remove for each next.
            CollectPreconditions.a(this.lastEntry != null);
            this.multiset.setCount(this.lastEntry.getElement(), 0);
            this.lastEntry = null;
        }
    }
