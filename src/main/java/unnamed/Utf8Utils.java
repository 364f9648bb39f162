/*
 * Static UTF-8 helpers. The static initializer picks one Utf8Processor per class load:
 * UnsafeUtf8Processor only when PlatformDetector reports both a supported runtime and unsafe
 * access, and SafeUtf8Processor otherwise. isValidUtf8 and encodeUtf8 delegate to that processor.
 * encodedLength counts UTF-8 bytes without encoding anything. The partial-state helpers pack up to
 * three bytes into one int, or return -1 when a byte fails its range check.
 */
package unnamed;

public final class Utf8Utils {
    public static final Utf8Processor processor;

    public static boolean isValidUtf8(byte[] bArr, int i, int i2) {
        // Valid only when encodeCodePoint, started with state 0, returns 0 for the range from i to
        // i2.
        return processor.encodeCodePoint(0, bArr, i, i2) == 0;
    }

    public static int encodeUtf8(CharSequence charSequence, byte[] bArr, int i, int i2) {
        return processor.encodeChars(charSequence, bArr, i, i2);
    }

    public static int encodedLength(CharSequence charSequence) {
        int i = 0;
        int length = charSequence.length();
        // i2 starts at one byte per char; the later steps add only the extra bytes that non-ASCII
        // chars need.
        int i2 = length;
        // Leading chars below 128 need exactly one byte each, which is already counted, so they
        // are skipped.
        while (i < length && charSequence.charAt(i) < 128) {
            i++;
        }
        while (true) {
            int i3 = i2;
            if (i >= length) {
                break;
            }
            char charAt = charSequence.charAt(i);
            if (charAt < 2048) {
                // adds one for every char from U+0080 on, without branching
                i2 = ((127 - charAt) >>> 31) + i3;
                i++;
            } else {
                // Reached at the first char of U+0800 or above. This loop consumes the rest of the
                // sequence, so the outer loop stops on its next pass. Example: "aé€" gives 3 + 0 +
                // 1 + 2 = 6 bytes.
                int length2 = charSequence.length();
                int i4 = 0;
                while (i < length2) {
                    char charAt2 = charSequence.charAt(i);
                    if (charAt2 < 2048) {
                        i4 += (127 - charAt2) >>> 31;
                    } else {
                        // Chars from U+0800 add two extra bytes, three in total. A surrogate pair
                        // adds two and skips its low half, giving 1 + 1 + 2 = 4 bytes for the
                        // pair.
                        i4 += 2;
                        if (55296 <= charAt2 && charAt2 <= 57343) {
                            // codePointAt returns a value below 65536 only when this surrogate is
                            // not part of a valid pair, for example a lone high surrogate at the
                            // end.
                            if (Character.codePointAt(charSequence, i) < 65536) {
                                throw new UnpairedSurrogateException(i, length2);
                            }
                            i++;
                        }
                    }
                    i++;
                }
                i2 = i3 + i4;
            }
        }
        // This catches an int total that wrapped around to below length; the message adds 2^32 to
        // show the count before wrapping.
        if (i2 >= length) {
            return i2;
        }
        throw new IllegalArgumentException(new StringBuilder(54).append("UTF-8 length does not fit in int: ").append(((long) i2) + 4294967296L).toString());
    }

    public static int partialState(byte[] bArr, int i, int i2) {
        // The lead byte is at i - 1, and i2 - i further bytes (0, 1 or 2) follow it before the
        // limit; any other gap throws AssertionError.
        byte b = bArr[i - 1];
        switch (i2 - i) {
            case 0:
                return checkOneByteState(b);
            case 1:
                return checkTwoByteState(b, bArr[i]);
            case 2:
                return checkThreeByteState(b, bArr[i], bArr[i + 1]);
            default:
                throw new AssertionError();
        }
    }

    public static int checkOneByteState(int i) {
        if (i > -12) {
            return -1;
        }
        return i;
    }

    /**
     * Returns -1 if either byte fails its range check. Otherwise the second byte is shifted left 8
     * bits and XOR-ed onto the first.
     */
    public static int checkTwoByteState(int i, int i2) {
        if (i > -12 || i2 > -65) {
            return -1;
        }
        return (i ^ (i2 << 8));
    }

    /**
     * Same checks as the two-byte form, with the third byte also XOR-ed in after a shift of 16
     * bits.
     */
    public static int checkThreeByteState(int i, int i2, int i3) {
        if (i > -12 || i2 > -65 || i3 > -65) {
            return -1;
        }
        return ((i ^ (i2 << 8)) ^ (i3 << 16));
    }

    /**
     * This and the next three methods pass their arguments straight to the check and partialState
     * methods and return the same results.
     */
    public static int oneByteState(int i) {
        return checkOneByteState(i);
    }

    public static int twoByteState(int i, int i2) {
        return checkTwoByteState(i, i2);
    }

    public static int threeByteState(int i, int i2, int i3) {
        return checkThreeByteState(i, i2, i3);
    }

    public static int partialStateOf(byte[] bArr, int i, int i2) {
        return partialState(bArr, i, i2);
    }

    static {
        Utf8Processor selected;
        if (PlatformDetector.isSupportedRuntime()) {
            selected = PlatformDetector.isUnsafeAvailable() ? new UnsafeUtf8Processor() : new SafeUtf8Processor();
        } else {
            selected = new SafeUtf8Processor();
        }
        processor = selected;
    }
}
