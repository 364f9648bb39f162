/*
 * Sorts the key list, then uses it from the end in runs whose lengths come from LogIndexIterable
 * over the key count. Each run becomes one node that holds the run's first key, with a balanced
 * subtree of the run's remaining keys as its right child. Successive nodes are chained through
 * root and leaf, so appendNode calls must follow the run order. The first node built becomes the
 * root handed to zzeau.
 */
package unnamed;

import com.google.android.gms.internal.zzeaj;
import com.google.android.gms.internal.zzean;
import com.google.android.gms.internal.zzeao;
import com.google.android.gms.internal.zzeap;
import com.google.android.gms.internal.zzeaq;
import com.google.android.gms.internal.zzeas;
import com.google.android.gms.internal.zzeat;
import com.google.android.gms.internal.zzeau;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Builds an immutable, balanced tree from a list of keys after sorting it with the given comparator.
 */
public final class BalancedTreeBuilder<A, B, C> {
    public zzeat<A, C> root;
    public zzeat<A, C> leaf;
    public final List<A> keys;
    public final Map<B, C> values;
    public final zzeaj<A, B> keyExtractor;

    public BalancedTreeBuilder(List<A> list, Map<B, C> map, zzeaj<A, B> extractor) {
        this.keys = list;
        this.values = map;
        this.keyExtractor = extractor;
    }

    public static <A, B, C> zzeau<A, C> fromSortedList(List<A> keys, Map<B, C> valueMap, zzeaj<A, B> keyExtractor, Comparator<A> comparator) {
        BalancedTreeBuilder<A, B, C> balancedTreeBuilder = new BalancedTreeBuilder<>(keys, valueMap, keyExtractor);
        // Collections.sort sorts the caller's list in place, and all of the index arithmetic below
        // depends on that sorted order.
        Collections.sort(keys, comparator);
        Iterator<FlagValue> levels = new LogIndexIterable(keys.size()).iterator();
        int size = keys.size();
        while (levels.hasNext()) {
            FlagValue flagValue = levels.next();
            int i = flagValue.length;
            // After the subtraction, size is the start index of this run, because runs are taken
            // from the back of the list.
            size -= i;
            if (flagValue.isSingle) {
                balancedTreeBuilder.appendNode(zzeaq.zzmmm, i, size);
            } else {
                balancedTreeBuilder.appendNode(zzeaq.zzmmm, i, size);
                int length = flagValue.length;
                size -= length;
                balancedTreeBuilder.appendNode(zzeaq.zzmml, length, size);
            }
        }
        // An empty key list leaves root null, so the empty node from zzbto is used in its place.
        zzeap rootNode = balancedTreeBuilder.root;
        return new zzeau<>(rootNode == null ? zzeao.zzbto() : rootNode, comparator, null);
    }

    public final zzeap<A, C> buildTree(int i, int i2) {
        if (i2 == 0) {
            return zzeao.zzbto();
        }
        if (i2 == 1) {
            A obj = this.keys.get(i);
            return new zzean<>(obj, lookupValue(obj), null, null);
        }
        // Each side gets i2/2 keys around the middle key. With start 0 and count 7, key 3 is the
        // node, keys 0-2 go left and keys 4-6 go right.
        int i3 = i2 / 2;
        int i4 = i + i3;
        zzeap<A, C> buildTree = buildTree(i, i3);
        zzeap<A, C> buildTree2 = buildTree(i4 + 1, i3);
        A obj2 = this.keys.get(i4);
        return new zzean<>(obj2, lookupValue(obj2), buildTree, buildTree2);
    }

    public final C lookupValue(A a) {
        return this.values.get(this.keyExtractor.zzbk(a));
    }

    public final void appendNode(int i, int i2, int i3) {
        zzeat<A, C> node;
        // The node sits at index i3 and owns the next i2 - 1 keys as its right subtree. A run of
        // length 4 starting at index 8 therefore covers keys 8 to 11.
        zzeap<A, C> buildTree = buildTree(i3 + 1, i2 - 1);
        A obj = this.keys.get(i3);
        if (i == zzeaq.zzmml) {
            node = new zzeas<>(obj, lookupValue(obj), null, buildTree);
        } else {
            node = new zzean<>(obj, lookupValue(obj), null, buildTree);
        }
        if (this.root == null) {
            this.root = node;
        } else {
            this.leaf.zza(node);
        }
        this.leaf = node;
    }
}
