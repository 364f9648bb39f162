/*
 * Immutable hash map that holds its entries twice: in entries, in the order passed to the
 * constructor, and in bucket chains chosen by spread hash. Each constructor pushes every entry
 * onto the head of its bucket chain, then walks the older part of that chain to reject a repeated
 * key. get walks one chain, and the entry set iterates a list view over the entries array, so
 * iteration follows insertion order.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.UnmodifiableIterator;

import java.util.Map;

/**
 * Implementation of {@link ImmutableMap} backed by a simple hash table. The iteration order of the
 * keys is the order in which they were inserted into the constructor. Constant time lookup by key.
 *
 * <p>The table is internally constructed from the user supplied keys and entries with keys equal to
 * the null object or entries with null values are rejected. Collisions from equal keys are rejected
 * by the constructor.
 *
 * @see ImmutableMap
 */
@GwtCompatible(emulated = true, serializable = true)
public final class RegularImmutableMap<K, V> extends ImmutableMap<K, V> {

    @Override
    public boolean isPartialView() {
        return false;
    }

    @Override
    public int size() {
        return entries.length;
    }

    @Override
    public V get(Object key) {
        // No null key can be stored, so a null key returns null at once and hashCode is never
        // called on it.
        if (key == null) {
            return null;
        }
        // Spreading, then masking, yields the same bucket index the constructor used for this key.
        BucketEntry bucket = buckets[HashUtil.spread(key.hashCode()) & mask];
        // The chain is followed through getNext until it returns null.
        for (BucketEntry entry = bucket; entry != null; entry = entry.getNext()) {
            Object k2 = entry.getKey();
            if (key.equals(k2)) {
                return (V) entry.getValue();
            }
        }
        return null;
    }

    public RegularImmutableMap(Map.Entry<?, ?>[] entries) {
        int size = entries.length;
        this.entries = createEntryArray(size);
        // The table is sized from the entry count with a 1.2 factor; mask is the size minus one,
        // so ANDing a hash with it gives an index from 0 to size - 1.
        int tableSize = HashUtil.tableSize(size, 1.2D);
        buckets = createEntryArray(tableSize);
        mask = tableSize - 1;
        for (int entryIndex = 0; entryIndex < size; entryIndex++) {
            Map.Entry<?, ?> entry = entries[entryIndex];
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Rejects a null key or value before hashCode is called on the key.
            CollectPreconditions.checkEntryNotNull(key, value);
            int bucketIndex = HashUtil.spread(key.hashCode()) & mask;
            BucketEntry existing = buckets[bucketIndex];
            BucketEntry bucket;
            // Example: keys A, then B, in one bucket leave the chain B -> A, with A a LastEntry
            // and B a NextEntry pointing to it.
            if (existing == null) {
                bucket = new BucketEntry.LastEntry(key, value);
            } else {
                bucket = new NextEntry(key, value, existing);
            }
            buckets[bucketIndex] = bucket;
            // entries stores the same chained object as the bucket, so get and the entry set see
            // one instance per key.
            this.entries[entryIndex] = bucket;
            // Only the older chain is scanned, so each key is checked against every earlier key in
            // its bucket, and a match throws through checkNoConflict.
            checkNoDuplicateKeys((K) key, bucket, existing);
        }
    }

    public RegularImmutableMap(BucketEntry.LastEntry<?, ?>... entries1) {
        this(entries1.length, entries1);
    }

    /**
     * Only the first size elements of the array are read.
     */
    public RegularImmutableMap(int size, BucketEntry.LastEntry<?, ?>[] entries) {
        this.entries = createEntryArray(size);
        int tableSize = HashUtil.tableSize(size, 1.2D);
        buckets = createEntryArray(tableSize);
        mask = tableSize - 1;
        for (int entryIndex = 0; entryIndex < size; entryIndex++) {
            BucketEntry withNext;
            BucketEntry entry = entries[entryIndex];
            Object key = entry.getKey();
            int bucketIndex = HashUtil.spread(key.hashCode()) & mask;
            BucketEntry existing = buckets[bucketIndex];
            // An entry that heads an empty bucket is reused as it is; otherwise a NextEntry copies
            // its key and value and links to the old head.
            if (existing == null) {
                withNext = entry;
            } else {
                withNext = new NextEntry(entry, existing);
            }
            buckets[bucketIndex] = withNext;
            this.entries[entryIndex] = withNext;
            checkNoDuplicateKeys((K) key, withNext, existing);
        }

    }

    public final void checkNoDuplicateKeys(K key, BucketEntry<K, V> entry, BucketEntry<K, V> bucket) {
        // The new entry is not in the chain it is checked against, so it never matches itself.
        for (; bucket != null; bucket = bucket.getNext()) {
            ImmutableMap.checkNoConflict(!key.equals(bucket.getKey()), "key", entry, bucket);
        }

    }

    public static BucketEntry[] entriesOf(RegularImmutableMap regularimmutablemap) {
        return regularimmutablemap.entries;
    }

    @Override
    public ImmutableSet<Map.Entry<K, V>> createEntrySet() {
        return new EntrySet();
    }

    public final transient BucketEntry<K, V>[] buckets;
    public final transient int mask;
    public final transient BucketEntry<K, V>[] entries;

    public final BucketEntry<K, V>[] createEntryArray(int i) {
        return new BucketEntry[i];
    }

    private class EntrySet extends MapEntrySet<K, V> {

        @Override
        public ImmutableMap<K, V> map() {
            return RegularImmutableMap.this;
        }

        @Override
        public ImmutableList<Map.Entry<K, V>> createAsList() {
            return new ArrayBackedAsList<>(this, entriesOf(RegularImmutableMap.this));
        }

        @Override
        public UnmodifiableIterator<Map.Entry<K, V>> iterator() {
            return asList().iterator();
        }
    }

    // An entry that links to the next entry of the same hash bucket.
    private static final class NextEntry<K, V> extends BucketEntry<K, V> {
        /**
         * The older head of the bucket, which get and the duplicate check reach next.
         */
        public final BucketEntry<K, V> next;

        public NextEntry(K key, V value, BucketEntry<K, V> next) {
            super(key, value);
            this.next = next;
        }

        public NextEntry(BucketEntry<K, V> entry, BucketEntry<K, V> next) {
            super(entry);
            this.next = next;
        }

        @Override
        public BucketEntry<K, V> getNext() {
            return next;
        }

        @Override
        public BucketEntry<K, V> getNextInValueBucket() {
            // These entries keep no chain by value, so this is always null.
            return null;
        }
    }
}
