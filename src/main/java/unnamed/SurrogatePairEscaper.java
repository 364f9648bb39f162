/*
 * Adapts a Guava CharEscaper, which works on single chars, to a UnicodeEscaper, which works on
 * code points. A code point that fits in one char is escaped directly. A larger one is split into
 * its surrogate pair, and each half is escaped on its own. The pieces are then joined, and any
 * half the CharEscaper leaves alone is kept raw.
 */
package unnamed;

import com.google.common.escape.CharEscaper;
import com.google.common.escape.UnicodeEscaper;

public final class SurrogatePairEscaper extends UnicodeEscaper {
    public final CharEscaper charEscaper;

    public SurrogatePairEscaper(CharEscaper charEscaper) {
        this.charEscaper = charEscaper;
    }

    @Override
    public char[] escape(int cp) {
        // Below 65536 the code point fits in one char.
        if (cp < 65536) {
            return this.charEscaper.escape((char) cp);
        }
        char[] surrogateChars = new char[2];
        Character.toChars(cp, surrogateChars, 0);
        char[] highEscaped = this.charEscaper.escape(surrogateChars[0]);
        char[] lowEscaped = this.charEscaper.escape(surrogateChars[1]);
        // null means no escaping is needed, so it is returned only when neither half changes.
        if (highEscaped == null && lowEscaped == null) {
            return null;
        }
        int highLength;
        if (highEscaped != null) {
            highLength = highEscaped.length;
        } else {
            // A half left unescaped takes one slot and is copied as the raw surrogate.
            highLength = 1;
        }
        int lowLength = 1;
        if (lowEscaped != null) {
            lowLength = lowEscaped.length;
        }
        // E.g. the high half escaped to 6 chars and the low half unchanged give 7 chars, with the
        // low surrogate at index 6.
        char[] result = new char[(highLength + lowLength)];
        if (highEscaped != null) {
            for (int i = 0; i < highEscaped.length; i++) {
                result[i] = highEscaped[i];
            }
        } else {
            result[0] = surrogateChars[0];
        }
        if (lowEscaped != null) {
            for (int i2 = 0; i2 < lowEscaped.length; i2++) {
                result[highLength + i2] = lowEscaped[i2];
            }
        } else {
            result[highLength] = surrogateChars[1];
        }
        return result;
    }
}
