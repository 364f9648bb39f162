/*
 * ByteArrayOutputStream whose buffers come from and return to a ByteArrayPool. Each growth takes a
 * bigger pooled buffer and hands the old one back.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PooledByteArrayOutputStream extends ByteArrayOutputStream {
    public final ByteArrayPool pool;

    public PooledByteArrayOutputStream(ByteArrayPool pool, int size) {
        this.pool = pool;
        // The pool is asked for at least 256 bytes, so a smaller requested size still gets 256.
        buf = this.pool.get(Math.max(size, 256));
    }

    public final void ensureCapacity(int growth) {
        if (count + growth <= buf.length) {
            return;
        }

        // Asks for twice the needed size: with count 300, growth 100 and a 256-byte buffer, 400
        // does not fit, so an 800-byte buffer is taken, the 300 bytes are copied and the old
        // buffer is put back.
        byte[] newbuf = pool.get((count + growth) * 2);
        System.arraycopy(buf, 0, newbuf, 0, count);
        pool.put(buf);
        buf = newbuf;
    }

    @Override
    public void close() throws IOException {
        pool.put(buf);
        buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        pool.put(buf);
    }

    @Override
    public synchronized void write(int oneByte) {
        // Both write overloads grow the buffer first, so the superclass write always finds room.
        ensureCapacity(1);
        super.write(oneByte);
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        ensureCapacity(len);
        super.write(buffer, offset, len);
    }
}
