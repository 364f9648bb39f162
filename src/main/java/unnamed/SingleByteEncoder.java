/*
 * Encodes each char as a single byte using the table in CharTable.chars. The static block marks
 * the byte values whose table char has the same code, and it puts every other entry in a reverse
 * map from char to byte. encodeLoop tries the identity case first and then the map.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.util.HashMap;
import java.util.Map;

public class SingleByteEncoder extends CharsetEncoder {
  public static final boolean[] identityMap;
  public static final Map<Character, Byte> reverseMap;
  static {
    identityMap = new boolean[256];
    reverseMap = new HashMap<Character, Byte>();
    for (byte b = 0; b < CharTable.chars.length; b++) {
      char c = CharTable.chars[b];
      boolean identity = c == b;
      identityMap[b] = identity;
      if (!identity) {
        reverseMap.put(Character.valueOf(c), Byte.valueOf(b));
      }
    }
  }

  public SingleByteEncoder() {
    // No charset is given, and the encoder expects one byte per char on average and at most.
    super(null, 1, 1);
  }

  @Override
  public CoderResult encodeLoop(CharBuffer source, ByteBuffer target) {
    while (source.remaining() > 0) {
      if (target.remaining() < 1) {
        // Overflow is returned before a char is read, so no input is consumed without output.
        return CoderResult.OVERFLOW;
      }
      byte b;
      char ch = source.get();
      if (ch < 256 && ch >= 0 && identityMap[ch]) {
        b = (byte) ch;
      } else {
        Byte lb = reverseMap.get(Character.valueOf(ch));
        if (lb == null) {
          // The unmappable char is pushed back, so it sits at the source position when the
          // length-1 unmappable result is returned.
          source.position(source.position() - 1);
          return CoderResult.unmappableForLength(1);
        }
        b = lb.byteValue();
      }
      target.put(b);
    }
    return CoderResult.UNDERFLOW;
  }

  @Override
  public boolean isLegalReplacement(byte[] replacement) {
    // Any replacement byte array is accepted.
    return true;
  }
}
