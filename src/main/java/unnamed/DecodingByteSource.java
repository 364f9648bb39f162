/*
 * Exposes text from a CharSource as bytes by decoding it with a Guava BaseEncoding each time a
 * stream is opened.
 */
package unnamed;

import com.google.common.io.BaseEncoding;
import com.google.common.io.ByteSource;
import com.google.common.io.CharSource;

import java.io.IOException;
import java.io.InputStream;

/** A decoding source. */
public class DecodingByteSource extends ByteSource {

  public final BaseEncoding encoding;
  public final CharSource source;

  public DecodingByteSource(BaseEncoding encoding, CharSource source) {
    this.encoding = encoding;
    this.source = source;
  }

  @Override
  public InputStream openStream() throws IOException {
    // Each call opens a new reader and wraps it, so every stream decodes from the start, and
    // malformed text surfaces as an IOException while reading.
    return encoding.decodingStream(source.openStream());
  }

}
