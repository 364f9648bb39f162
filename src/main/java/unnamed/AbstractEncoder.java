/*
 * Abstract contract for writing a code point or a character sequence into a byte array range.
 */
package unnamed;

public abstract class AbstractEncoder {
    public abstract int encodeCodePoint(int value, byte[] bytes, int start, int end);

    public AbstractEncoder() {
    }

    public abstract int encodeChars(CharSequence chars, byte[] bytes, int start, int end);
}
