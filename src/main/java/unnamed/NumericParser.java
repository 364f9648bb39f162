/*
 * Static helpers that turn runs of decimal digits held in char arrays into numbers. parseDigits
 * converts up to nine digits to an int, parseLong joins a leading run and a nine-digit tail into a
 * long, and exceedsLong compares a run with the digits of Long.MIN_VALUE or Long.MAX_VALUE.
 */
package unnamed;

public final class NumericParser {
    public static final String minLongDigits = String.valueOf(Long.MIN_VALUE).substring(1);
    public static final String maxLongDigits = String.valueOf(Long.MAX_VALUE);

    public static double parseDouble(String numericStringValue) {
        // Only this exact string maps to Double.MIN_VALUE; any other input, null included, goes to
        // Double.parseDouble, which throws on null or non-numeric text.
        return "2.2250738585072012e-308".equals(numericStringValue) ? Double.MIN_VALUE : Double.parseDouble(numericStringValue);
    }

    // Parses up to nine decimal digits starting at start.
    public static int parseDigits(char[] chars, int start, int length) {
        // Subtracting 48, the code of '0', turns each digit char into its value; "123" with length
        // 3 builds 1, 12, 123. Characters are not checked, and chars[start] is read even when
        // length is 0 or less.
        int result = chars[start] - 48;
        int end = start + length;
        int ptr = start + 1;
        if (ptr < end) {
            result = 10 * result + (chars[ptr] - 48);
            if (++ptr < end) {
                result = 10 * result + (chars[ptr] - 48);
                if (++ptr < end) {
                    result = 10 * result + (chars[ptr] - 48);
                    if (++ptr < end) {
                        result = 10 * result + (chars[ptr] - 48);
                        if (++ptr < end) {
                            result = 10 * result + (chars[ptr] - 48);
                            if (++ptr < end) {
                                result = 10 * result + (chars[ptr] - 48);
                                if (++ptr < end) {
                                    result = 10 * result + (chars[ptr] - 48);
                                    if (++ptr < end) {
                                        result = 10 * result + (chars[ptr] - 48);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Returns true when the run's magnitude is no greater than the limit: fewer than the limit's
     * 19 digits give true, more give false, and equal length is settled by the first differing
     * digit. For 9223372036854775808 with neg false the last digit is 8 against 7, so the result
     * is false.
     */
    public static boolean exceedsLong(char[] chars, int digitsStart, int digitsLength, boolean neg) {
        String text = neg ? minLongDigits : maxLongDigits;
        int andBeyond = text.length();
        if (digitsLength < andBeyond) {
            return true;
        } else if (digitsLength > andBeyond) {
            return false;
        } else {
            for (int i = 0; i < andBeyond; ++i) {
                char expected = text.charAt(i);
                char actual = chars[digitsStart + i];
                int diff = actual - expected;
                if (diff != 0) {
                    return diff < 0;
                }
            }
            return true;
        }
    }

    public static long parseLong(char[] charArray, int start, int length) {
        // Splits the run into a leading part and a nine-digit tail, so lengths 10 to 18 keep the
        // leading part within parseDigits' nine digits; 12345678901 gives 12 and 345678901, then
        // 12 * 1000000000 + 345678901.
        int leadingLength = length - 9;
        long leading = parseDigits(charArray, start, leadingLength);
        long trailing = parseDigits(charArray, start + leadingLength, 9);
        return 1000000000L * leading + trailing;
    }
}
