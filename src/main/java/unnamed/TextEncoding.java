/*
 * Wraps either text or raw bytes and lists the byte arrays that value can be written as. Raw bytes
 * come back as the single variant. Text made only of ASCII letters and digits goes through
 * CharTable.toBytes alone. Any other text is run through each entry of ENCODERS in order, with
 * duplicate results dropped.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Text or raw bytes that can be translated to different byte encodings */
public class TextEncoding
{
  /**
   * Shared instance that orEmpty returns for null; built from bytes, so its text stays null.
   */
  public static final TextEncoding EMPTY = new TextEncoding(new byte[0]);

  /**
   * Each constructor sets exactly one of these two fields; getVariants takes the text path only
   * while bytes is null.
   */
  public byte[] bytes = null;
  public String text = null;

  public TextEncoding(byte[] bytes) {
    this.bytes = bytes == null ? new byte[0] : bytes;
  }

  /**
   * A null text is stored as "", so the text path never receives null.
   */
  public TextEncoding(String text) {
    this.text = text == null ? "" : text;
  }

  public static TextEncoding orEmpty(TextEncoding encoding) {
    return encoding == null ? EMPTY : encoding;
  }

  /** Encode string to bytes. Returns null in case of encoding errors */
  interface ByteEncoder
  {
    byte[] encode(String text);
  }

  private static class LatinEncoder extends ReplacingEncoder
  {
    public LatinEncoder(Byte replacement) {
      super(replacement);
    }

    @Override
    public CharsetEncoder createEncoder() {
      return new LatinCharsetEncoder();
    }
  }

  private static class UnicodeEncoder extends ReplacingEncoder
  {
    public UnicodeEncoder(Byte replacement) {
      super(replacement);
    }

    @Override
    public CharsetEncoder createEncoder() {
      return new SingleByteEncoder();
    }
  }

  private abstract static class ReplacingEncoder implements ByteEncoder
  {
    /**
     * Null means unmappable characters are dropped; otherwise this single byte is written in their
     * place.
     */
    public Byte replacement;

    public ReplacingEncoder(Byte replacement) { this.replacement = replacement; }

    public abstract CharsetEncoder createEncoder();

    @Override
    public byte[] encode(String text) {
      // A new encoder on each call, because a CharsetEncoder carries state between uses.
      CharsetEncoder en = createEncoder();
      if (replacement != null) {
        // replaceWith throws IllegalArgumentException if the encoder rejects this byte as a
        // replacement.
        en.replaceWith(new byte[] { replacement });
        en.onUnmappableCharacter(CodingErrorAction.REPLACE);
      } else {
        // Only the unmappable-character action is set here; the malformed-input action stays as
        // the created encoder has it, and a reported error lands in the catch below.
        en.onUnmappableCharacter(CodingErrorAction.IGNORE);
      }
      try {
        ByteBuffer res = en.encode(CharBuffer.wrap(text));
        // The returned buffer's backing array can be larger than its content, so exactly
        // remaining() bytes are copied.
        byte[] bytes = new byte[res.remaining()];
        res.get(bytes);
        return bytes;
      }
      catch (CharacterCodingException e) {
        // encodeVariants stores this null like any other result.
        return null;
      }
    }
  }

  /**
   * Variants come out in this order: the single-byte charset encoder with no replacement, a zero
   * byte, then '?'; then MixedByteEncoder; then the Latin encoder in the same three forms.
   */
  public static final ByteEncoder[] ENCODERS = {
      new UnicodeEncoder(null),
      new UnicodeEncoder((byte) 0),
      new UnicodeEncoder((byte) '?'),
      new MixedByteEncoder(),
      new LatinEncoder(null),
      new LatinEncoder((byte) 0),
      new LatinEncoder((byte) '?')
  };

  /** Encodes the text with every encoder, skipping duplicate results */
  public static List<byte[]> encodeVariants(String text) {
    // Keeps the first occurrence of each distinct result in ENCODERS order, so the seven encoders
    // yield one to seven entries.
    List<byte[]> blocks = new ArrayList<>();
    for (ByteEncoder en : ENCODERS) {
      byte[] encoded = en.encode(text);
      boolean contains = false;
      for (int i = 0; !contains && i < blocks.size(); i++) {
        // Compares contents, not references; Arrays.equals treats two nulls as equal, so failed
        // encodings appear at most once.
        contains = Arrays.equals(blocks.get(i), encoded);
      }
      if (!contains) {
        blocks.add(encoded);
      }
    }
    return blocks;
  }

  public List<byte[]> getVariants(boolean forcePreferCharCodes) {
    // Bytes-backed instances return their stored array as the only variant.
    return bytes == null && text != null ?
        isAsciiLetterOrDigit(text) ? Collections.singletonList(CharTable.toBytes(text)) :
            encodeVariants(text) : Collections.singletonList(bytes);
  }

  public final boolean isAsciiLetterOrDigit(String text) {
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      // Any character at 127 or above, or any non-letter-or-digit such as a space or '-', ends the
      // check; an empty string has nothing to reject and returns true.
      if (c >= 127 || !Character.isLetterOrDigit(c)) return false;
    }
    return true;
  }
}
