/*
 * Discards everything written and only tallies the number of bytes in byteCount, which gives the
 * size a write sequence would produce.
 */
package unnamed;

import java.io.OutputStream;

public final class ByteCountingOutputStream extends OutputStream
{
    public long byteCount;

    public ByteCountingOutputStream()
    {
    }

    @Override
    public final void write(int i)
    {
        this.byteCount = (1L + this.byteCount);
    }

    @Override
    public final void write(byte[] buffer, int offset, int length)
    {
        // Adds length without reading the buffer or checking the offsets.
        this.byteCount += length;
    }
}
