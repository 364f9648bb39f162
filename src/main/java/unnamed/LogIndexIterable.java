/*
 * Splits an index into a power-of-two exponent and the offset left over within that power.
 * iterator builds a BitFlagIterator over this object, and the static getters expose both values.
 */
package unnamed;

import java.util.Iterator;

public final class LogIndexIterable implements Iterable<FlagValue> {
    public final int exponent;
    public long offset;

    public LogIndexIterable(int index) {
        // Split index + 1 into its highest power-of-two exponent and the remaining low bits
        index++;
        this.exponent = (int) Math.floor(Math.log((double) index) / Math.log(2.0d));
        // For example, index 5 becomes 6: the exponent is floor(log2 6) = 2, the mask is 4 - 1 =
        // 3, and the offset is 6 & 3 = 2, since 6 = 4 + 2. Index 0 becomes 1, with exponent 0 and
        // offset 0.
        this.offset = ((long) index) & (((long) Math.pow(2.0d, (double) this.exponent)) - 1);
    }

    public static int getExponent(LogIndexIterable iterable) {
        return iterable.exponent;
    }

    public static long getOffset(LogIndexIterable iterable) {
        return iterable.offset;
    }

    @Override
    public final Iterator<FlagValue> iterator() {
        return new BitFlagIterator(this);
    }
}
