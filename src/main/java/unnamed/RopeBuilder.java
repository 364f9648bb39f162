/*
 * Concatenates two zzfes byte strings into a balanced tree of RopeNode nodes. pushTree walks each
 * input's RopeNode leaves from left to right onto a stack and merges small pieces so that entry
 * sizes stay ordered by the minLengthByDepth bounds. concatenate then folds the stack from top to
 * bottom into one tree, which leaves the stack empty again.
 */
package unnamed;

import com.google.android.gms.internal.zzfes;

import java.util.Arrays;
import java.util.Stack;

public final class RopeBuilder {
    public final Stack<zzfes> stack = new Stack<>();

    public RopeBuilder() {
    }

    public RopeBuilder(RopeBuilderAccess access) {
        this();
    }

    // Index of the largest depth bound not greater than the given length.
    public static int depthForLength(int length) {
        int binarySearch = Arrays.binarySearch(RopeNode.minLengthByDepth(), length);
        // When the search misses, it returns -(insertion point) - 1, and this expression recovers
        // insertion point - 1. For example, a length between the bounds at indexes 3 and 4 gives
        // -5 from the search and 3 as the result.
        return binarySearch < 0 ? -(binarySearch + 1) - 1 : binarySearch;
    }

    public static zzfes concat(RopeBuilder ropeBuilder, zzfes left, zzfes right) {
        return ropeBuilder.concatenate(left, right);
    }

    public final zzfes concatenate(zzfes left, zzfes right) {
        pushTree(left);
        pushTree(right);
        zzfes result = this.stack.pop();
        // Remaining entries are popped as left children, so lower stack entries end up leftmost
        // and byte order is kept.
        while (!this.stack.isEmpty()) {
            result = new RopeNode(this.stack.pop(), result, null);
        }
        return result;
    }

    public final void pushTree(zzfes tree) {
        zzfes current = tree;
        // Non-leaf RopeNodes are split: the left subtree is pushed recursively and the loop
        // continues on the right one, so leaves arrive in order. Any other non-leaf type is
        // rejected.
        while (!current.zzcvo()) {
            if (current instanceof RopeNode) {
                RopeNode ropeNode = (RopeNode) current;
                pushTree(RopeNode.getLeft(ropeNode));
                current = RopeNode.getRight(ropeNode);
            } else {
                String valueOf = String.valueOf(current.getClass());
                throw new IllegalArgumentException(new StringBuilder(String.valueOf(valueOf).length() + 49).append("Has a new type of ByteString been created? Found ").append(valueOf).toString());
            }
        }
        int depth = RopeBuilder.depthForLength(current.size());
        int i = RopeNode.minLengthByDepth()[depth + 1];
        // A leaf is pushed as it is when the stack is empty or its top entry already reaches the
        // next depth bound; otherwise the leaf is merged with smaller entries.
        if (this.stack.isEmpty() || this.stack.peek().size() >= i) {
            this.stack.push(current);
            return;
        }
        int i2 = RopeNode.minLengthByDepth()[depth];
        zzfes merged = this.stack.pop();
        // Gathers top entries shorter than the leaf's own depth bound into one left-hand tree,
        // which is then joined with the leaf on its right.
        while (!this.stack.isEmpty() && this.stack.peek().size() < i2) {
            merged = new RopeNode(this.stack.pop(), merged, null);
        }
        merged = new RopeNode(merged, current, null);
        // Keeps absorbing the top entry while it is below the bound for the depth after the merged
        // tree's depth, then pushes the result.
        while (!this.stack.isEmpty()) {
            if (this.stack.peek().size() >= RopeNode.minLengthByDepth()[RopeBuilder.depthForLength(merged.size()) + 1]) {
                break;
            }
            merged = new RopeNode(this.stack.pop(), merged, null);
        }
        this.stack.push(merged);
    }
}
