/*
 * Orders HighLevelEncoderState candidates by ascending bit count, so a sort puts the shortest
 * encoding first.
 */
package unnamed;

import com.google.zxing.aztec.encoder.HighLevelEncoder;

import java.util.Comparator;

public class CandidateComparator implements Comparator<HighLevelEncoderState> {
    public final HighLevelEncoder encoder;

    public CandidateComparator(HighLevelEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public int compare(HighLevelEncoderState first, HighLevelEncoderState second) {
        // Bit counts 40 and 52 give -12, so the first state sorts ahead.
        return first.getBitCount() - second.getBitCount();
    }
}
