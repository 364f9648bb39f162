/*
 * Guava Hasher base whose subclasses only consume bytes. Single bytes and arrays go straight to
 * processByte and processByteRange. Shorts, ints, longs and chars are first written little-endian
 * into an 8-byte scratch buffer and then fed in as that many bytes. Every such put writes, commits
 * and clears the buffer before it returns, so each call starts with an empty buffer.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.hash.Funnel;
import com.google.common.hash.Hasher;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Hasher that passes bytes, and primitives written little-endian into a scratch buffer,
 * to abstract byte processing methods.
 */
public abstract class ByteBufferHasher extends AbstractHasher {

  /** Processes a single byte. */
  public abstract void processByte(byte b);

  /** Processes all bytes of the given array. */
  public void processBytes(byte[] bytes) {
    processByteRange(bytes, 0, bytes.length);
  }

  /** Process a range of bytes in the input specified. */
  public abstract void processByteRange(byte[] bytes, int offset, int numToProcess);

  @Override
  public Hasher putByte(byte b) {
    processByte(b);
    return this;
  }

  @Override
  public Hasher putBytes(byte[] bytes) {
    Preconditions.checkNotNull(bytes);
    processBytes(bytes);
    return this;
  }

  @Override
  public Hasher putBytes(byte[] bytes, int off, int len) {
    // Requires 0 <= off <= off + len <= bytes.length. For example, off 2 and len 3 on a 4-byte
    // array fail because 5 > 4.
    Preconditions.checkPositionIndexes(off, off + len, bytes.length);
    processByteRange(bytes, off, len);
    return this;
  }

  @Override
  public Hasher putShort(short s) {
    buffer.putShort(s);
    // Low byte first: 0x1234 is processed as 0x34, then 0x12.
    return commitBuffer(2);
  }

  @Override
  public Hasher putInt(int i) {
    buffer.putInt(i);
    return commitBuffer(4);
  }

  @Override
  public Hasher putLong(long l) {
    buffer.putLong(l);
    return commitBuffer(8);
  }

  @Override
  public Hasher putChar(char c) {
    buffer.putChar(c);
    return commitBuffer(2);
  }

  @Override
  public <T> Hasher putObject(T instance, Funnel<? super T> funnel) {
    // The funnel writes the object's parts back through this hasher's put methods, so they join
    // the same byte stream.
    funnel.funnel(instance, this);
    return this;
  }

  /**
   * Eight bytes fit the widest primitive, a long. Little-endian order fixes the byte order that
   * subclasses see.
   */
  public final ByteBuffer buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);

  /** Processes the first {@code bytes} bytes of the scratch buffer, then clears it. */
  public final Hasher commitBuffer(int bytes) {
    // The finally clear resets the position to 0 even when processing throws. Without it, a second
    // putInt would write at position 4 and a third would overflow the 8 bytes.
    try {
      processByteRange(buffer.array(), 0, bytes);
    } finally {
      ((Buffer) buffer).clear();
    }
    return this;
  }
}
