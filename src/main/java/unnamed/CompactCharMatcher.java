/*
 * Matches chars against a fixed set using an open-addressing hash table built once from a BitSet,
 * plus a 64-bit filter that rejects most misses before any probing. fromBitSet fills the table
 * with linear probing, and matches repeats the same hash and probe sequence. setBits writes the
 * set back into a BitSet. Char zero marks an empty slot, so whether zero is in the set is kept
 * separately in containsNull.
 */
package unnamed;

import com.google.api.client.repackaged.com.google.common.annotations.GwtIncompatible;
import com.google.api.client.repackaged.com.google.common.annotations.VisibleForTesting;
import com.google.api.client.repackaged.com.google.common.base.CharMatcher;

import java.util.BitSet;

@GwtIncompatible("no precomputation is done in GWT")
public final class CompactCharMatcher extends CharMatcher.c {

	public final long bits;
	public final boolean containsNull;
	public final char[] table;

	public CompactCharMatcher(char[] table, long bits, boolean containsNull, String description) {

		super(description);
		this.table = table;
		this.bits = bits;
		this.containsNull = containsNull;
	}

	public static CharMatcher fromBitSet(BitSet bits, String description) {

		int size = bits.cardinality();
		boolean containsNull = bits.get(0);
		char[] table = new char[tableSize(size)];
		int mask = table.length - 1;
		long filter = 0L; // quick-reject filter keyed on the low bits of each char
		int c = bits.nextSetBit(0);
		while (c != -1) {
			// Java shifts a long by c mod 64, so chars 1 and 65 share a bit; a set bit only means
			// the char may be present.
			filter |= (1L << c);
			int index = hash(c) & mask;
			while (true) {
				if (table[index] == 0) {
					table[index] = (char) c;
					break;
				}
				index = (index + 1) & mask;
			}
			c = bits.nextSetBit(c + 1);
		}
		return new CompactCharMatcher(table, filter, containsNull, description);
	}

	@VisibleForTesting
	public static int tableSize(int setSize) {

		// For 1, highestOneBit(0) is 0, and doubling 0 would never end the loop, so a fixed size
		// of 2 is returned.
		if (setSize == 1) {
			return 2;
		}
		int tableSize = Integer.highestOneBit(setSize - 1) << 1; // the next power of two
		while (tableSize * 0.5 < setSize) { // don't go over 50% occupancy
			tableSize <<= 1;
		}
		return tableSize;
	}

	public static int hash(int c) {

		return Integer.rotateLeft(c * 0xcc9e2d51, 15) * 0x1b873593;
	}

	public final boolean hasBit(int index) {

		return 1L == (1L & (bits >> index));
	}

	@Override
	public boolean matches(char c) {

		if (c == 0) {
			return containsNull;
		}
		if (!hasBit(c)) {
			return false;
		}
		int mask = table.length - 1;
		int startingIndex = hash(c) & mask;
		int index = startingIndex;
		while (true) {
			if (table[index] == 0) {
				return false;
			} else if (table[index] == c) {
				return true;
			}
			index = (index + 1) & mask;
			// we could have gone through the whole array... bail out!
			if (index == startingIndex) {
				return false;
			}
		}
	}

	@Override
	public void setBits(BitSet table) {

		if (containsNull) {
			table.set(0);
		}
		for (char c : this.table) {
			if (c != 0) {
				table.set(c);
			}
		}
	}
}
