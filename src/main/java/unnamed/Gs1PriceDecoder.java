/*
 * Builds a GS1 element string from a bit array. It reads a compressed GTIN from bit 8, then writes
 * "(393n)" with n taken from bits 48-49. A three-digit value comes from bits 50-59, and the
 * general-purpose field follows from bit 60.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

public final class Gs1PriceDecoder extends GtinDecoder {

    public Gs1PriceDecoder(BitArray information) {
        super(information);
    }

    @Override
    public String parseInformation() {
        try {
            // With fewer than 48 bits the data is rejected as not found.
            if (getInformation().getSize() < 48) {
                throw NotFoundException.getNotFoundInstance();
            }
            StringBuilder buff = new StringBuilder();
            encodeCompressedGtin(buff, 8);
            int lastAIdigit = getGeneralDecoder().extractNumericValueFromBitArray(48, 2);
            buff.append("(393").append(lastAIdigit).append(')');
            int firstThreeDigits = getGeneralDecoder().extractNumericValueFromBitArray(50, 10);
            // Left-pads to three digits: 7 gives "007", 45 gives "045".
            if (firstThreeDigits / 100 == 0) {
                buff.append('0');
            }
            if (firstThreeDigits / 10 == 0) {
                buff.append('0');
            }
            buff.append(firstThreeDigits);
            String generalInformation = getGeneralDecoder().decodeGeneralPurposeField(60, null).getNewString();
            buff.append(generalInformation);
            return buff.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
