/*
 * Iterator over a HashBiMap's entries whose Map.Entry objects write through to the map. a wraps
 * each internal entry in a BiMapEntry. getKey returns the entry's b and getValue its a. setValue
 * replaces the internal entry inside the outer map rather than editing it.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.HashBiMap;

import java.util.Map;

public class KeyIterator2 extends HashBiMap.d {

	public final BiMapKeySet keySet;

	public KeyIterator2(BiMapKeySet keySet) {

		keySet.biMap.outer.super();
		this.keySet = keySet;
	}

	class BiMapEntry extends AbstractEntry {

		public HashBiMap.a entry;

		public BiMapEntry(HashBiMap.a entry) {

			this.entry = entry;
		}

		@Override
		public Object getKey() {

			return this.entry.b;
		}

		@Override
		public Object getValue() {

			return this.entry.a;
		}

		@Override
		public Object setValue(Object newValue) {

			Object oldValue = this.entry.a;
			int newValueHash = HashBiMap.hash(newValue);
			// A value equal to the current one, with the same hash, changes nothing, and the new
			// value is returned.
			if (newValueHash == this.entry.c && Objects.equal(newValue, oldValue)) {
				return newValue;
			}
			// Throws IllegalArgumentException when seekByKey already finds newValue in the map.
			Preconditions.checkArgument(keySet.biMap.outer.seekByKey(newValue, newValueHash) == null,
			                            "value already present: %s",
			                            newValue);
			// The old entry is removed and a new one is built with the new value and its hash,
			// keeping b and d, then inserted. The wrapper then points at the new entry.
			keySet.biMap.outer.delete(this.entry);
			HashBiMap.a valueEntry = new HashBiMap.a<>(newValue, newValueHash, this.entry.b, this.entry.d);
			keySet.biMap.outer.insert(valueEntry);
			this.entry = valueEntry;
			KeyIterator2.this.d = keySet.biMap.outer.modCount;
			return oldValue;
		}
	}

	@Override
	public Map.Entry a(HashBiMap.a entry) {

		return new BiMapEntry(entry);
	}
}
