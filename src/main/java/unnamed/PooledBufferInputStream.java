/*
 * Wraps an InputStream so that a prefilled byte range of a buffer is read first. Once position
 * reaches limit, or a skip or close passes the buffer, the buffer goes back to the StreamContext
 * and every later call goes straight to the source. Mark and reset reach the source only after the
 * buffer is gone.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/* Serves the bytes of a pooled buffer first, then reads from the wrapped stream. */
public final class PooledBufferInputStream extends InputStream {
    /**
     * Gets the buffer back through returnBuffer; if null, the buffer is just dropped.
     */
    public final StreamContext pool;
    public final InputStream source;
    /**
     * Non-null while buffered bytes remain; null means every call goes to the source.
     */
    public byte[] buffer;
    public int position;
    public final int limit;

    public PooledBufferInputStream(StreamContext streamContext, InputStream inputStream, byte[] bytes, int startIndex, int endIndex) {
        this.pool = streamContext;
        this.source = inputStream;
        this.buffer = bytes;
        this.position = startIndex;
        this.limit = endIndex;
    }

    /**
     * The field is nulled before the buffer is returned, so a second call, such as close after the
     * buffer ran out, does not return it twice.
     */
    public final void releaseBuffer() {
        byte[] bufferToRelease = this.buffer;
        if (bufferToRelease != null) {
            this.buffer = null;
            StreamContext streamContext = this.pool;
            if (streamContext != null) {
                streamContext.returnBuffer(bufferToRelease);
            }
        }
    }

    @Override
    public int available() throws IOException {
        if (this.buffer != null) {
            return this.limit - this.position;
        }
        return this.source.available();
    }

    @Override
    public void close() throws IOException {
        releaseBuffer();
        this.source.close();
    }

    @Override
    public void mark(int readLimit) {
        if (this.buffer == null) {
            this.source.mark(readLimit);
        }
    }

    @Override
    public boolean markSupported() {
        return this.buffer == null && this.source.markSupported();
    }

    @Override
    public int read() throws IOException {
        byte[] bufferToRead = this.buffer;
        if (bufferToRead != null) {
            // The mask maps a byte such as 0xFF to 255 rather than -1, which callers would read as
            // end of stream.
            int value = bufferToRead[this.position] & 255;
            this.position++;
            if (this.position >= this.limit) {
                releaseBuffer();
            }
            return value;
        }
        return this.source.read();
    }

    @Override
    public int read(byte[] target) throws IOException {
        return read(target, 0, target.length);
    }

    @Override
    public int read(byte[] dst, int dstOffset, int byteCount) throws IOException {
        if (this.buffer != null) {
            int remainingBytes = this.limit - this.position;
            // One call never spans buffer and source: with 3 bytes left and 10 requested, 3 are
            // copied and returned, and the next read goes to the source.
            if (byteCount > remainingBytes) {
                byteCount = remainingBytes;
            }
            System.arraycopy(this.buffer, this.position, dst, dstOffset, byteCount);
            this.position += byteCount;
            if (this.position >= this.limit) {
                releaseBuffer();
            }
            return byteCount;
        }
        return this.source.read(dst, dstOffset, byteCount);
    }

    @Override
    public void reset() throws IOException {
        if (this.buffer == null) {
            this.source.reset();
        }
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long skipped = 0;
        if (this.buffer != null) {
            long remainingBytes = this.limit - this.position;
            // With 5 buffered bytes left, skip(3) only advances position, while skip(8) releases
            // the buffer, counts 5 and asks the source to skip the other 3.
            if (remainingBytes > byteCount) {
                this.position += (int) byteCount;
                return byteCount;
            }
            releaseBuffer();
            skipped = 0 + remainingBytes;
            byteCount -= remainingBytes;
        }
        return byteCount > 0 ? skipped + this.source.skip(byteCount) : skipped;
    }
}
