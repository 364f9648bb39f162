/*
 * Adapts a Readable to the Reader API. Both read forms go to the Readable, with the array form
 * wrapping the requested slice in a CharBuffer, and close only acts when the Readable is also
 * Closeable.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.nio.CharBuffer;

public final class ReadableReader extends Reader {
    public final Readable readable;

    public ReadableReader(Readable readable) {
        this.readable = readable;
    }

    @Override
    public int read(CharBuffer cbuf) throws IOException {
        return this.readable.read(cbuf);
    }

    @Override
    public int read(char[] cbuf, int off, int len) throws IOException {
        // CharBuffer.wrap shares the array, so characters land directly in cbuf starting at off,
        // at most len of them.
        return read(CharBuffer.wrap(cbuf, off, len));
    }

    @Override
    public void close() throws IOException {
        if (this.readable instanceof Closeable) {
            ((Closeable) this.readable).close();
        }
    }
}
