/*
 * Maps the eight measured bar and space widths of a PDF417 codeword to a symbol value.
 * decodeSymbol first snaps the widths onto the 17-module grid with quantizeModules and packs them
 * into a bit pattern. If PDF417Common knows that pattern it is returned. Otherwise
 * findClosestSymbol compares width ratios against PATTERNS, built from the symbol table, and picks
 * the symbol with the smallest squared error.
 */
package unnamed;

import com.google.zxing.common.detector.MathUtils;
import com.google.zxing.pdf417.PDF417Common;

public final class PDF417Decoder
{
    /** Relative module widths of every symbol pattern */
    public static final float[][] PATTERNS;

    /** Converts each symbol pattern to its bar widths relative to the 17 modules of a symbol */
    static
    {
        PATTERNS = new float[PDF417Common.SYMBOL_TABLE.length][8];
        for (int i = 0; i < PDF417Common.SYMBOL_TABLE.length; i++)
        {
            int pattern = PDF417Common.SYMBOL_TABLE[i];
            // Reads runs from the least significant bit; each run of equal bits is one element,
            // stored right to left so PATTERNS[i][0] is the leftmost one.
            int previousValue = pattern & 1;
            for (int j = 0; j < 8; j++)
            {
                float moduleSize = 0.0f;
                while ((pattern & 1) == previousValue)
                {
                    moduleSize += 1.0f;
                    pattern >>= 1;
                }
                previousValue = pattern & 1;
                PATTERNS[i][8 - j - 1] = moduleSize / 17.0f;
            }
        }
    }

    /**
     * Even indices are bars, written as 1 bits, and odd indices are spaces, written as 0 bits;
     * widths 2,1,... give 1,1,0,... so a 17-module symbol fills the low 17 bits.
     */
    public static int packBars(int[] bars)
    {
        long pack = 0;
        for (int i = 0; i < bars.length; i++)
        {
            for (int b = 0; b < bars[i]; b++)
                pack = (pack << 1) | ((i%2 == 0)?1:0);
        }
        return (int)pack;
    }

    public static int findClosestSymbol(int[] bars)
    {
        // Dividing by the total makes the comparison independent of how large the symbol appears
        // in the image.
        int sum = com.google.zxing.common.detector.MathUtils.sum(bars);
        float[] r = new float[8];
        for (int j = 0; j < 8; j++)
        {
            r[j] = bars[j] / (float) sum;
        }
        float bestMatch = Float.MAX_VALUE;
        // Stays -1 only if no candidate scores below Float.MAX_VALUE.
        int bestMatchSymbol = -1;
        for (int i = 0; i < PATTERNS.length; i++)
        {
            float error = 0.0f;
            float[] ar = PATTERNS[i];
            int symbol = PDF417Common.SYMBOL_TABLE[i];
            for (int j = 0; j < 8; j++)
            {
                float diff = ar[j] - r[j];
                error += (diff * diff);
                // Stops adding up once a candidate can no longer win; because the test is strict,
                // ties keep the earlier symbol.
                if (error >= bestMatch) break;
            }
            if (error < bestMatch)
            {
                bestMatch = error;
                bestMatchSymbol = symbol;
            }
        }
        return bestMatchSymbol;
    }

    public static int decodeIfValid(int[] moduleBitCount)
    {
        int symbol = packBars(moduleBitCount);
        // Kept only when it matches a known codeword pattern exactly; -1 means no exact match.
        return (PDF417Common.getCodeword(symbol) == -1)?-1:symbol;
    }

    public static int decodeSymbol(int[] bars)
    {
        int[] moduleBitCount = quantizeModules(bars);
        int symbol = decodeIfValid(moduleBitCount);
        return (symbol != -1)?symbol:findClosestSymbol(bars);
    }

    public static int[] quantizeModules(int[] bars)
    {
        float bitCountSum = MathUtils.sum(bars);
        int currentPos = 0;
        int barIndex = 0;
        int[] moduleBitCount = new int[8];
        for (int i = 0; i < 17; i++)
        {
            // Samples the center of module i: with widths summing to 34 the samples fall at 1, 3,
            // 5 and so on up to 33.
            float centerPos = bitCountSum / 34.0f + i * bitCountSum / 17.0f;
            // Moves on by at most one element per sample, once the sample point lies past the end
            // of the current one.
            if (bars[barIndex] + currentPos <= centerPos)
            {
                currentPos += bars[barIndex];
                barIndex++;
            }
            moduleBitCount[barIndex]++;
        }
        return moduleBitCount;
    }
}
