/*
 * Reads a five-digit barcode extension from one row. decodeRow clears the shared buffer and calls
 * decodeMiddle, which decodes five digits, builds a five-bit mask of which digits matched the
 * second pattern set, and accepts the digits only if the check digit for that mask equals their
 * weighted checksum. parseExtensionString then turns the digits into a price string stored as
 * SUGGESTED_PRICE metadata. The counters and buffer are instance fields reused on every call, so
 * one instance decodes one row at a time.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.UPCEANReader;

import java.util.EnumMap;
import java.util.Map;

public final class UpcEanExtension5Reader {
    /**
     * Each entry is a five-bit mask, and the index where a mask is found is the check digit.
     */
    public static final int[] CHECK_DIGIT_ENCODINGS = new int[]{24, 20, 18, 17, 12, 6, 3, 10, 9, 5};
    public final int[] counters = new int[4];
    public final StringBuilder result = new StringBuilder();

    public UpcEanExtension5Reader() {
    }

    /**
     * Uses a linear search. For example, a mask of 24 is at index 0 and gives 0, and a mask that
     * is not in the table throws NotFoundException.
     */
    public static int findCheckDigit(int lgPatternFound) throws NotFoundException {
        for (int d = 0; d < 10; d++) {
            if (lgPatternFound == CHECK_DIGIT_ENCODINGS[d]) {
                return d;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    public static int extensionChecksum(CharSequence s) {
        int i;
        int length = s.length();
        int sum = 0;
        // Digits at odd distance from the end are weighted 3 and the rest 1, and the total is
        // tripled. For "12345": (4+2)*3=18, plus 5+3+1 gives 27, and 27*3=81 %10 = 1.
        for (i = length - 2; i >= 0; i -= 2) {
            sum += s.charAt(i) - 48;
        }
        sum *= 3;
        for (i = length - 1; i >= 0; i -= 2) {
            sum += s.charAt(i) - 48;
        }
        return (sum * 3) % 10;
    }

    public static String parseExtension5String(String raw) {
        String currency;
        // A leading '9' other than the three listed strings falls through to default and gets no
        // currency sign.
        switch (raw.charAt(0)) {
            case '0':
                currency = "£";
                break;
            case '5':
                currency = "$";
                break;
            case '9':
                if ("90000".equals(raw)) {
                    return null;
                }
                if ("99991".equals(raw)) {
                    return "0.00";
                }
                if ("99990".equals(raw)) {
                    return "Used";
                }
            default:
                currency = "";
                break;
        }
        // The last four digits are hundredths: "51234" gives 1234, then "12" and 34, so "$12.34";
        // "00105" gives "£1.05".
        int rawAmount = Integer.parseInt(raw.substring(1));
        String unitsString = String.valueOf(rawAmount / 100);
        int hundredths = rawAmount % 100;
        return currency + unitsString + '.' + (hundredths < 10 ? "0" + hundredths : String.valueOf(hundredths));
    }

    public static Map<ResultMetadataType, Object> parseExtensionString(String raw) {
        // The length check runs first so that charAt(0) and substring(1) always see five
        // characters.
        if (raw.length() != 5) {
            return null;
        }
        String value = parseExtension5String(raw);
        if (value == null) {
            return null;
        }
        Map<ResultMetadataType, Object> metadata = new EnumMap<>(ResultMetadataType.class);
        metadata.put(ResultMetadataType.SUGGESTED_PRICE, value);
        return metadata;
    }

    public Result decodeRow(int rowNumber, BitArray row, int[] extensionStartRange) throws NotFoundException {
        StringBuilder result = this.result;
        result.setLength(0);
        int end = decodeMiddle(row, extensionStartRange, result);
        String resultString = result.toString();
        Map<ResultMetadataType, Object> extensionData = parseExtensionString(resultString);
        // The first point is the midpoint of the start range and the second is the end offset,
        // both on this row.
        ResultPoint[] extensionResultPoints = new ResultPoint[]{new ResultPoint(((float) (extensionStartRange[0] + extensionStartRange[1])) / 2.0f, (float) rowNumber), new ResultPoint((float) end, (float) rowNumber)};
        Result extensionResult = new Result(resultString, null, extensionResultPoints, BarcodeFormat.UPC_EAN_EXTENSION);
        if (extensionData != null) {
            extensionResult.putAllMetadata(extensionData);
        }
        return extensionResult;
    }

    public final int decodeMiddle(BitArray row, int[] startRange, StringBuilder resultString) throws NotFoundException {
        int lgPatternFound;
        int[] counters = this.counters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.getSize();
        int rowOffset = startRange[1];
        int checkDiscriminator = 0;
        // The loop stops early if the offset reaches the row's end, which the length check below
        // then rejects.
        for (int x = 0; x < 5 && rowOffset < end; x++) {
            int bestMatch = UPCEANReader.decodeDigit(row, counters, rowOffset, UPCEANReader.L_AND_G_PATTERNS);
            // bestMatch % 10 gives the digit whichever pattern set matched, and adding 48 makes it
            // the ASCII character.
            resultString.append((char) ((bestMatch % 10) + 48));
            // Moves the offset past the four runs just measured for this digit.
            for (int counter : counters) {
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                // A match index of 10 or more sets one bit, with the first digit giving 16 and the
                // fifth giving 1.
                lgPatternFound = 1 << (4 - x);
            } else {
                lgPatternFound = 0;
            }
            if (x != 4) {
                // Skips the separator bars between digits; there is no separator after the fifth
                // digit.
                rowOffset = row.getNextUnset(row.getNextSet(rowOffset));
            }
            checkDiscriminator |= lgPatternFound;
        }
        if (resultString.length() != 5) {
            throw NotFoundException.getNotFoundInstance();
        }
        // The mask selects the expected check digit, which must equal the checksum of the decoded
        // digits, or the row is rejected.
        if (findCheckDigit(checkDiscriminator) == extensionChecksum(resultString.toString())) {
            return rowOffset;
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
