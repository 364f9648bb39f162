/*
 * Describes a start/end range together with an optional, lazily set reference to a ByteSource2.
 */
package unnamed;

public class BlockRange {

  public int start;
  public int end;
  /**
   * Stays null until setHolder is called; getValue returns null in that case.
   */
  public SoftOrStrongRef<ByteSource2> holder;
  public boolean flag;

  public boolean isFlag() {
    return flag;
  }

  public int getStart() {
    return start;
  }

  public int getEnd() {
    return end;
  }

  /**
   * Parses fixed-width ASCII decimals: bytes 0 to 9 give start, byte 10 is skipped, and bytes 11
   * to 15 give end, so "0000001234 00056" yields 1234 and 56. Non-digits make parseInt throw
   * NumberFormatException, and a null array gives -1 for both.
   */
  public BlockRange(byte[] position) {

    if (position == null) {
        start = end = -1;
    } else {
        start = Integer.parseInt(new String(position, 0, 10));
        end = Integer.parseInt(new String(position, 11, 5));
    }

    this.holder = null;
    this.flag = false;
  }

  /**
   * The second argument is stored directly as end, with no start offset added.
   */
  public BlockRange(int start, int length, boolean flag) {
    this.start = start;
    this.end = length;
    this.holder = null;
    this.flag = flag;
  }

  public BlockRange(int start, int length) {
    this.start = start;
    this.end = length;
    this.holder = null;
    this.flag = false;
  }

  /**
   * Each call replaces the previous wrapper with a new SoftOrStrongRef.
   */
  public void setHolder(ByteSource2 holder) {
    this.holder = new SoftOrStrongRef<>(holder);
  }

  public int getStartIndex() {
    return this.start;
  }

  public int getEndIndex() {
    return this.end;
  }

  public ByteSource2 getValue() {
    return this.holder != null ? this.holder.get() : null;
  }
}
