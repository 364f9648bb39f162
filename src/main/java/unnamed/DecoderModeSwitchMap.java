/*
 * Builds a lookup from each Aztec Decoder.Table constant's ordinal to a fixed case number from 1
 * to 5, for switch statements over that enum; any constant not listed keeps 0.
 */
package unnamed;

import com.google.zxing.aztec.decoder.Decoder;

/**
 * Maps each Aztec decoder table to its switch case index.
 */
public class DecoderModeSwitchMap {
    /**
     * The array is sized by the enum's constant count at run time, so indexing by any ordinal
     * stays in bounds.
     */
    public static final int[] $SwitchMap$com$google$zxing$aztec$decoder$Decoder$Table = new int[Decoder.Table.values().length];

    static {
        // Each assignment is guarded on its own, so a constant missing at run time raises
        // NoSuchFieldError and leaves only that entry at 0.
        try {
            $SwitchMap$com$google$zxing$aztec$decoder$Decoder$Table[Decoder.Table.UPPER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$zxing$aztec$decoder$Decoder$Table[Decoder.Table.LOWER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$zxing$aztec$decoder$Decoder$Table[Decoder.Table.MIXED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$zxing$aztec$decoder$Decoder$Table[Decoder.Table.PUNCT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$zxing$aztec$decoder$Decoder$Table[Decoder.Table.DIGIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
