package unnamed;

/**
 * {@link ByteCopier} which just delegates to {@code System.arrayCopy} to copy the bytes into a new
 * byte array.
 */
public final class ArrayByteCopier implements ByteCopier {

  public ArrayByteCopier() {}

  @Override
  public final byte[] copy(byte[] bytes, int offset, int length) {
    // The result is always a new array of exactly length bytes. A range past the end of the source
    // throws.
    byte[] copy = new byte[length];
    System.arraycopy(bytes, offset, copy, 0, length);
    return copy;
  }
}
