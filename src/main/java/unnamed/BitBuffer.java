/*
 * Keeps one byte per bit in a fixed array, writing 1 or 0 at successive cursor positions. It can
 * then stretch that row so each stored byte is repeated a given number of times.
 */
package unnamed;

public final class BitBuffer {
    public final byte[] bytes;
    public int position;

    public BitBuffer(int size) {
        this.bytes = new byte[size];
        this.position = 0;
    }

    public void setByte(int position, byte value) {
        this.bytes[position] = value;
    }

    public final void setBit(int position, boolean value) {
        this.bytes[position] = (byte) (value ? 1 : 0);
    }

    /**
     * Writes n copies of the value starting at the cursor and advances the cursor past them;
     * setBit and setByte leave the cursor unchanged.
     */
    public void appendBits(boolean value, int n) {
        for (int i = 0; i < n; i++) {
            int index = this.position;
            this.position = index + 1;
            setBit(index, value);
        }
    }

    public byte[] repeat(int count) {
        byte[] result = new byte[(this.bytes.length * count)];
        for (int i = 0; i < result.length; i++) {
            // Each source byte fills count consecutive slots: bytes {1,0} with count 3 give
            // {1,1,1,0,0,0}, and a count of 0 gives an empty array.
            result[i] = this.bytes[i / count];
        }
        return result;
    }
}
