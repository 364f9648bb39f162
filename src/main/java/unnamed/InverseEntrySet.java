/*
 * Entry set whose entries wrap HashBiMap nodes. getKey and getValue read the node's fields
 * directly. setValue swaps the node for a new one in the map and enforces that values stay unique.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.HashBiMap;

import java.util.Map;

public class InverseEntrySet extends HashBiMap.d {


    public final HashBiMap.b inverse;

    public InverseEntrySet(HashBiMap.b inverse) {
        inverse.this$0.super();
        this.inverse = inverse;
    }


    @Override
    public Map.Entry a(HashBiMap.a entry) {
        // Wraps the given node in a live InverseEntry instead of copying its fields.
        return new InverseEntry(entry);
    }

    class InverseEntry extends BaseMapEntry {

        public HashBiMap.a entry;

        public InverseEntry(HashBiMap.a entry) {
            this.entry = entry;
        }

        @Override
        public Object getKey() {
            return this.entry.a;
        }

        @Override
        public Object getValue() {
            return this.entry.b;
        }

        @Override
        public Object setValue(Object value) {
            Object oldValue = entry.b;
            int valueHash = HashBiMap.hash(value);
            // Setting a value equal to the current one, with a matching stored hash, returns at
            // once and leaves the map untouched.
            if (valueHash == entry.d && Objects.equal(value, oldValue)) {
                return value;
            }
            // A value already stored in another mapping is rejected with IllegalArgumentException,
            // so values stay unique.
            Preconditions.checkArgument(InverseEntrySet.this.inverse.this$0.seekByValue(value, valueHash) == null, "value already present: %s", value);
            // The node is replaced, not edited: it is deleted, and a new node with the same a and
            // c fields plus the new value and hash is inserted.
            InverseEntrySet.this.inverse.this$0.delete(this.entry);
            HashBiMap.a replaced = new HashBiMap.a<>(this.entry.a, this.entry.c, value, valueHash);
            InverseEntrySet.this.inverse.this$0.insert(replaced);
            // Copies the map's modCount into d after this set's own delete and insert.
            InverseEntrySet.this.d = InverseEntrySet.this.inverse.this$0.modCount;
            // If c still points at the old node it is moved to the new one, and this entry follows
            // the new node too, so later calls act on the current mapping.
            if (InverseEntrySet.this.c == this.entry) {
                InverseEntrySet.this.c = replaced;
            }
            this.entry = replaced;
            // Returns the previous value, as Map.Entry.setValue requires.
            return oldValue;
        }
    }
}
