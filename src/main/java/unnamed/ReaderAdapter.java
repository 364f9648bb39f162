/*
 * Adapts a java.io.Reader to the CharInput interface by passing read and close straight through,
 * so read returns -1 at end of stream.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

public final class ReaderAdapter implements EncodingStreams.CharInput {
   public final Reader reader;

   public ReaderAdapter(Reader reader) {
      this.reader = reader;
   }

   @Override
   public void close() throws IOException {
      this.reader.close();
   }

   @Override
   public int read() throws IOException {
      return this.reader.read();
   }
}
