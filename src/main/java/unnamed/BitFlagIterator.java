/*
 * Walks bit positions from getExponent(flags) - 1 down to 0, yielding for each a FlagValue whose
 * value is 2 to that index and whose isSet comes from testing that bit of getOffset(flags).
 */
package unnamed;

import java.util.Iterator;

public final class BitFlagIterator implements Iterator {

    public LogIndexIterable flags;

    public int bitIndex;

    public BitFlagIterator(LogIndexIterable arrayBasedFlag) {
        this.flags = arrayBasedFlag;
        this.bitIndex = LogIndexIterable.getExponent(this.flags) - 1;
    }

    @Override
    public final boolean hasNext() {
        return this.bitIndex >= 0;
    }

    @Override
    public final Object next() {
        long nextAnd = LogIndexIterable.getOffset(this.flags) & (1 << this.bitIndex);
        FlagValue flagValue = new FlagValue();
        // isSet is true when the tested bit is zero.
        flagValue.isSet = nextAnd == 0;
        // For example, bitIndex 3 gives value 8.
        flagValue.value = (int) Math.pow(2.0d, (double) this.bitIndex);
        this.bitIndex--;
        return flagValue;
    }

    /**
     * remove does nothing.
     */
    @Override
    public final void remove() {
    }
}
