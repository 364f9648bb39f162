/*
 * Turns a protobuf byte string into printable text. Quotes, backslash and control characters get
 * C-style escapes, and every other non-printable byte becomes a three-digit octal escape.
 */
package unnamed;

import com.google.android.gms.internal.zzfes;

public final class ByteEscaper {

  public static String escapeBytes(zzfes input) {
    ByteSequence inputAsByteSequence = new ProtobufByteSequence(input);
    // The capacity is only the input size, because escapes make the output longer.
    StringBuilder builder = new StringBuilder(inputAsByteSequence.size());
    for (int i = 0; i < inputAsByteSequence.size(); i++) {
      byte b = inputAsByteSequence.byteAt(i);
      switch (b) {
        case '\'': builder.append("\\\'"); break;
        case '\"': builder.append("\\\""); break;
        case '\\': builder.append("\\\\"); break;
        case (byte) 0x07: builder.append("\\a");  break;
        case '\b': builder.append("\\b");  break;
        case '\f': builder.append("\\f");  break;
        case '\n': builder.append("\\n");  break;
        case '\r': builder.append("\\r");  break;
        case '\t': builder.append("\\t");  break;
        case (byte) 0x0b: builder.append("\\v");  break; // vertical tab
        default:
          // Java bytes are signed, so bytes 0x80 and up are negative and fall through to the octal
          // branch.
          if (b >= 0x20 && b <= 0x7e) {       // printable ASCII
            builder.append((char) b);
          } else {
            builder.append('\\');
            // Writes three octal digits from the top 2, middle 3 and low 3 bits: 0x01 gives \001
            // and 0x80 gives \200.
            builder.append((char) ('0' + ((b >>> 6) & 3)));
            builder.append((char) ('0' + ((b >>> 3) & 7)));
            builder.append((char) ('0' + (b & 7)));
          }
      }
    }
    return builder.toString();
  }
}
