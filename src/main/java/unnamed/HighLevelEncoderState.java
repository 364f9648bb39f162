/*
 * Immutable step in a ZXing Aztec high-level encoding search. It holds the token chain emitted so
 * far, the current mode, the length of an open binary-shift run and the total bit cost. Each add
 * or switch method returns a new state with tokens pushed and the cost updated. isBetterThan
 * compares costs so weaker candidates can be dropped. toBitArray closes any open run and replays
 * the tokens into bits.
 */
package unnamed;

import com.google.zxing.aztec.encoder.HighLevelEncoder;
import com.google.zxing.common.BitArray;

import java.util.Deque;
import java.util.LinkedList;

/**
 * State represents all information about a sequence necessary to generate the current output.
 * Note that a state is immutable.
 */
public final class HighLevelEncoderState
{
    /**
     * Starting point: empty token chain, mode 0, no open binary-shift bytes and zero bits.
     */
    public static final HighLevelEncoderState INITIAL_STATE = new HighLevelEncoderState(Token.EMPTY, 0, 0, 0);


    public final Token token;
    public final int mode;
    /**
     * Length of the current binary-shift run; 0 means no run is open.
     */
    public final int byteCount;
    public final int bitCount;

    public HighLevelEncoderState(Token token, int mode, int byteCount, int bitCount) {
        this.token = token;
        this.mode = mode;
        this.byteCount = byteCount;
        this.bitCount = bitCount;
    }

   public int getByteCount() {
        return byteCount;
    }

    public BitArray toBitArray(byte[] text) {
        //Reverse the tokens, so that they are in the order that they should be output
        Deque<Token> symbols = new LinkedList<Token>();
        // Tokens link backwards through getPrevious. Walking from the last token and adding each
        // one at the front puts them in output order.
        for (Token token = endBinaryShift(text.length).token; token != null; token = token.getPrevious()) {
            symbols.addFirst(token);
        }
        BitArray bitArray = new BitArray();
        for (Token symbol : symbols) {
            symbol.appendTo(bitArray, text);
        }
        return bitArray;
    }

    /**
     * Byte count at which the next byte in binary shift mode costs as much as the first one.
     */
    private static final int MAX_LEN_NUMBER_IN_BINARY_SHIFT = 31;

    /**
     * Byte count at which binary shift mode is ended.
     */
    private static final int MAX_NUMBER_IN_BYTES = 2078;

    /**
     * Bits added for the byte that follows a byte count of 62.
     */
    private static final int BINARY_SHIFT_BYTES_BITS =9;

    /**
     * Bits added for an ordinary byte in binary shift mode.
     */
    private static final int BINARY_SHIFT_CHAR_BITS = 8;

    public HighLevelEncoderState addBinaryShiftChar(int index) {
        Token token = this.token;
        int mode = this.mode;
        int bitCount = this.bitCount;
        // Modes 4 and 2 first latch to mode 0 through LATCH_TABLE[mode][0]. The entry's low 16
        // bits are pushed as the code, and its high bits give the bit length added to the cost.
        if (mode == 4 || mode == 2) {
            int latch = HighLevelEncoder.LATCH_TABLE[mode][0];
            token = token.push(latch & 0xffff, latch >> 16);
            bitCount += latch >> 16;
            mode = 0;
        }
        // Cost of this byte depends on its place in the run. The first byte and the 32nd cost 18
        // bits, the 63rd costs 9 and the others cost 8, so a 3-byte run costs 18 + 8 + 8 = 34
        // bits.
        int deltaBitCount =
                (byteCount == 0 || byteCount == MAX_LEN_NUMBER_IN_BINARY_SHIFT)
                ? 18
                        : (byteCount == 62)
                        ? BINARY_SHIFT_BYTES_BITS
                                : BINARY_SHIFT_CHAR_BITS;
        HighLevelEncoderState result = new HighLevelEncoderState(token, mode, byteCount + 1, bitCount + deltaBitCount);
        // At 2078 bytes the run is closed at once. index + 1 is passed because the byte at index
        // is already counted, so the run covers indexes index - 2077 through index.
        if (result.byteCount == MAX_NUMBER_IN_BYTES) {
            result = result.endBinaryShift(index + 1);
        }
        return result;
    }

    /**
     * Returns a new state that adds a char to this state in the specified mode
     */
    public HighLevelEncoderState switchMode(int mode, int charNumber) {
        Token token = this.token;
        int bitCount = this.bitCount;
        // Staying in the same mode pushes no latch. Changing mode pushes LATCH_TABLE[old][new],
        // split into code and length as above.
        if (mode != this.mode) {
            int latch = HighLevelEncoder.LATCH_TABLE[this.mode][mode];
            token = token.push(latch & 0xffff, latch >> 16);
            bitCount += latch >> 16;
        }
        // The character code is 4 bits in mode 2 and 5 bits otherwise. The result has byteCount 0
        // even if this state had an open binary-shift run.
        int latchModeBitCount = mode == 2 ? 4 : 5;
        token = token.push(charNumber, latchModeBitCount);
        return new HighLevelEncoderState(token, mode, 0, bitCount + latchModeBitCount);
    }

    /**
     * Returns true iff "this" state is better (equal OK) to be in than "other" state
     * if both the states run out to the same length
     */
    public boolean isBetterThan(HighLevelEncoderState other) {
        int mycost = 0;
        // Charges this state the latch length into other's mode. 10 more bits are added when other
        // has an open run and this has none, or a longer one. For example, bitCount 100, latch
        // length 5, other with 3 open bytes and this with none gives 115, so this wins only if
        // other.bitCount is at least 115.
        mycost += (HighLevelEncoder.LATCH_TABLE[this.mode][other.mode] >> 16);
        mycost += this.bitCount;
        if (other.byteCount > 0 && (byteCount == 0 || byteCount > other.byteCount)) {
            mycost += 10;
        }
        return mycost <= other.bitCount;
    }

    public int getBitCount() {
        return this.bitCount;
    }

    public int getMode() {
        return this.mode;
    }

    /**
     * Returns the state corresponding to the ending of binary shift mode
     */
    public HighLevelEncoderState endBinaryShift(int index) {
        // With no open run there is nothing to push, and the same state is returned.
        if (byteCount == 0) {
            return this;
        }
        Token token = this.token;
        // The run starts at index - byteCount, so 4 open bytes ending before index 10 cover
        // indexes 6 to 9. Mode and bit count are kept because each byte was already charged.
        token = token.pushBinaryShift(index - byteCount, byteCount);
        return new HighLevelEncoderState(token, mode, 0, bitCount);
    }

    /**
     * Returns a new state that adds a pair of chars in shift mode and returns to the original mode
     */
    public HighLevelEncoderState addShift(int newMode, int charNumber)
    {
        Token token = this.token;
        int bitCount = this.bitCount;
        int shiftBitCount = this.mode == 2 ? 4 : 5;  // mode 2 uses 4-bit codes
        // The shift code comes from SHIFT_TABLE[current][newMode], and the shifted character
        // always takes 5 bits. The mode stays the same and byteCount becomes 0, so from mode 2
        // this adds 4 + 5 = 9 bits.
        token = token.push(HighLevelEncoder.SHIFT_TABLE[this.mode][newMode], shiftBitCount);
        token = token.push(charNumber, 5);
        return new HighLevelEncoderState(token, this.mode, 0, bitCount + shiftBitCount + 5);
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d", HighLevelEncoder.MODE_NAMES[mode], bitCount, byteCount);
    }
}
