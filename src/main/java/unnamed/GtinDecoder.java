/*
 * Helpers for expanded barcode decoders that write a GTIN element: an (01) prefix, a leading 9,
 * four three-digit blocks read from the bit array, then a computed check digit.
 */
package unnamed;

import com.google.zxing.common.BitArray;
import com.google.zxing.oned.rss.expanded.decoders.AbstractExpandedDecoder;

public abstract class GtinDecoder extends AbstractExpandedDecoder {
    public GtinDecoder(BitArray information) {
        super(information);
    }

    /**
     * Reads 13 digit characters from start; subtracting 48 turns each ASCII digit into its value,
     * and even positions are weighted by 3.
     */
    public static void appendCheckDigit(StringBuilder buffer, int start) {
        int sum = 0;

        int index;
        for (index = 0; index < 13; ++index) {
            int digit = buffer.charAt(index + start) - 48;
            if ((index & 1) == 0) {
                digit *= 3;
            }

            sum += digit;
        }

        // Example: a weighted sum of 87 gives 10 - 7 = 3; a sum of 90 gives 10, which maps to
        // check digit 0.
        index = 10 - sum % 10;
        if (index == 10) {
            index = 0;
        }

        buffer.append(index);
    }

    public final void appendGtinBlocks(StringBuilder buffer, int currentPos, int initialBufferPosition) {
        for (int block = 0; block < 4; ++block) {
            // Each block is a 10-bit value at offset currentPos + 10 * block, zero-padded to three
            // digits, e.g. 7 is written as "007".
            int value = this.getGeneralDecoder().extractNumericValueFromBitArray(10 * block + currentPos, 10);
            if (value / 100 == 0) {
                buffer.append('0');
            }

            if (value / 10 == 0) {
                buffer.append('0');
            }

            buffer.append(value);
        }

        appendCheckDigit(buffer, initialBufferPosition);
    }

    public final void appendGtin01(StringBuilder buffer, int currentPos) {
        buffer.append("(01)");
        // initialPosition points at the '9', so the check digit covers the '9' plus the twelve
        // block digits.
        int initialPosition = buffer.length();
        buffer.append('9');
        this.appendGtinBlocks(buffer, currentPos, initialPosition);
    }
}
