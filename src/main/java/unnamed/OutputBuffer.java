/*
 * Abstract byte buffer with factory methods that return a native or heap-backed implementation.
 * The static NATIVE flag decides the choice for allocate and wrapBytes, while wrapBuffer and
 * wrapMapped always produce the native kind. Subclasses supply relative reads and writes that move
 * a position, absolute accessors by index, and limit, mark, seek, rewind and compact controls.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;

public abstract class OutputBuffer {

    /**
     * Selects the native implementation when true.
     */
    public static boolean NATIVE = true;

    /**
     * NATIVE is read on each call, so changing it affects only buffers created afterwards.
     */
    public static OutputBuffer allocate(int size) {
        return NATIVE ?
                NativeOutputBuffer.allocate(size) :
                HeapOutputBuffer.allocate(size);
    }

    /**
     * Ignores NATIVE: every ByteBuffer, heap or direct, goes to the native implementation.
     */
    public static OutputBuffer wrapBuffer(ByteBuffer buf) {
        return NativeOutputBuffer.wrapBuffer(buf);
    }

    public static OutputBuffer wrapMapped(MappedByteBuffer buf) {
        return new NativeOutputBuffer(buf);
    }

    public static OutputBuffer wrapBytes(byte[] buf){
        return NATIVE ?
                NativeOutputBuffer.wrapBytes(buf) :
                HeapOutputBuffer.wrapBytes(buf);
    }

    public abstract void putLong(long val);

    public abstract void putByte(byte v);

    public abstract void putChar(char v);

    public abstract void putBytes(byte[] b);

    public abstract void putBuffer(OutputBuffer src);

    public abstract void putBytesRange(byte[] buf, int pos, int len);

    public abstract void putIntAt(int pos, int val);

    public abstract char getCharAt(int i);
    public abstract void putShort(short v);

    public abstract int arrayOffset();


    public abstract void reset();


    public abstract byte getByteAt(int i);


    public abstract void setLimit(int newPos);

    public abstract int available();

    public abstract byte[] toByteArray();

    public abstract void compact();

    public abstract boolean isDirect();

    public abstract int limit();

    public abstract void mark();

    public abstract OutputBuffer duplicate();

    public abstract OutputBuffer slice();

    public abstract void seek(int offset);

    public abstract void skip(int i);

    public abstract byte get();

    public abstract short getShort();

    public abstract char getChar();

    public abstract long getLong();

    public abstract void getBytes(byte[] dst);

    public abstract int position();

    public abstract void rewind();

    public abstract ByteBuffer toNioBuffer();

    public abstract boolean hasRemaining();

    public abstract int bytesWritten();

}
