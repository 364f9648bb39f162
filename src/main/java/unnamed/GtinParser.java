/*
 * Decodes a bit field holding a GTIN into an element string that starts with the (01) identifier,
 * then decodes the remaining codes from bit 48 onward.
 */
package unnamed;

import com.google.zxing.common.BitArray;

public final class GtinParser extends GtinDecoder {
    public GtinParser(BitArray information) {
        super(information);
    }

    @Override
    public String parseInformation() {
        StringBuilder buf = new StringBuilder();

        buf.append("(01)");
        // Marks where the digits begin, for appendGtinBlocks.
        int initialPosition = buf.length();
        // Reads 4 bits starting at bit 4 as the first digit.
        buf.append(getGeneralDecoder().extractNumericValueFromBitArray(4, 4));

        appendGtinBlocks(buf, 8, initialPosition);

        return getGeneralDecoder().decodeAllCodes(buf, 48);
    }
}
