/*
 * Works on one vertical column of row-indicator scan rows, either the left or the right one as
 * chosen by left. buildPattern votes over each row's value modulo 30 to estimate a PatternShape
 * (column count, upper and lower row-count parts, error-correction level), then removes rows that
 * disagree with it. getRowCounts adds removeOutOfOrderRows and a histogram of row numbers, while
 * adjustRowNeighbors takes a known shape and prunes rows whose numbers jump inconsistently between
 * this side's top and bottom corners. The pruning methods set entries of the array from getRows to
 * null in place, so later calls see the reduced set.
 */
package unnamed;

import com.google.zxing.ResultPoint;

/**
 * <p>Detection column on the left or the right side of the symbol.</p>
 */
public final class LeftPairFinder extends PairDetector {
    /**
     * Selects the left or right corners of the detection result, and whether row numbers are
     * shifted by 2 in the mod-3 cycle.
     */
    public final boolean left;

    public LeftPairFinder(DetectionResult detection, boolean left) {
        super(detection);
        this.left = left;
    }

    public void adjustRowNeighbors(PatternShape currentPattern) {

        ScanRow[] rowsLUT = getRows();
        clearRowStates();
        removeInvalidRows(rowsLUT, currentPattern);

        // find neighbors
        DetectionResult detection = getDetectionResult();
        ResultPoint leftTop = left ? detection.getTopLeft() : detection.getTopRight();
        ResultPoint leftBottom = left ? detection.getBottomLeft() : detection.getBottomRight();
        // Only the image rows between this side's top and bottom corner are scanned, with the
        // bottom index exclusive.
        int firstRow = imageRowToIndex((int) leftTop.getY());
        int lastRow = imageRowToIndex((int) leftBottom.getY());
        int lastPattern = -1;
        int equalPatterns = 0;
        int maxEqualPatterns = 1;

        for (int i = firstRow; i < lastRow; i++) {
            if (rowsLUT[i] != null) {
                ScanRow row = rowsLUT[i];
                int difference = row.getRowNumber() - lastPattern;
                // The same row number again means one more scan line of the same row.
                if (difference == 0) {
                    equalPatterns++;
                } else if (difference == 1) {
                    maxEqualPatterns = Math.max(maxEqualPatterns, equalPatterns);
                    lastPattern = row.getRowNumber();
                    equalPatterns = 1;
                } else if (difference < 0 || row.getRowNumber() >= currentPattern.getRowCount() || difference > i) {
                    rowsLUT[i] = null;
                } else {
                    // For a gap, the look-back is scaled by the longest run minus 2. For example,
                    // lastPattern 3, row number 5 and a longest run of 4 give difference 2 * 2 =
                    // 4, so slots i-1 to i-4 are checked.
                    if(maxEqualPatterns > 2) {
                        difference *= maxEqualPatterns - 2;
                    }
                    boolean found = difference >= i;
                    for (int k = 1; k <= difference && !found; k++) {
                        found = rowsLUT[i - k] != null;
                    }
                    // A row already present in the look-back window, or a window reaching the
                    // array start, marks this row as a stray and removes it; otherwise it becomes
                    // the new reference.
                    if (found) {
                        rowsLUT[i] = null;
                    } else {
                        lastPattern = row.getRowNumber();
                        equalPatterns = 1;
                    }
                }
            }
        }
    }

    public final void removeInvalidRows(ScanRow[] rowsLUT, PatternShape currentPattern) {
        //remove rows not matching general layout
        for (int i = 0; i < rowsLUT.length; i++) {
            ScanRow row = rowsLUT[i];
            if (rowsLUT[i] != null) {
                // Only value mod 30 carries shape data; for example, a value of 457 gives 7.
                int codeword = row.getValue() % 30;
                int patternCount = row.getRowNumber();
                // Numbers above the row count are dropped, but a number equal to it passes this
                // check.
                if (patternCount > currentPattern.getRowCount()) rowsLUT[i] = null;
                else {
                    // The right column's cycle is offset by two, so adding 2 aligns it with the
                    // left column's cases.
                    if (!left) patternCount += 2;
                    // A row number mod 3 selects which field the codeword encodes. With codeword
                    // 7, case 0 expects an upper part of 22, case 1 an error-correction level of 2
                    // and a lower part of 1, and case 2 a column count of 8.
                    switch (patternCount % 3) {
                        case 0:
                            if (codeword * 3 + 1 != currentPattern.getRowCountUpperPart()) rowsLUT[i] = null;
                            break;
                        case 1:
                            if (codeword / 3 != currentPattern.getErrorCorrectionLevel() || codeword % 3 != currentPattern.getRowCountLowerPart())
                                rowsLUT[i] = null;
                            break;
                        case 2:
                            if (codeword + 1 != currentPattern.getColumnCount()) rowsLUT[i] = null;
                            break;
                    }
                }
            }
        }
    }

    public final void removeOutOfOrderRows(PatternShape currentPattern) {
        DetectionResult detection = getDetectionResult();
        ResultPoint leftTop = left ? detection.getTopLeft() : detection.getTopRight();
        ResultPoint leftBottom = left ? detection.getBottomLeft() : detection.getBottomRight();
        int firstRow = imageRowToIndex((int) leftTop.getY());
        int lastRow = imageRowToIndex((int) leftBottom.getY());
        int lastPattern = -1;
        int equalPatterns = 0;
        int maxEqualPatterns = 1;


        ScanRow[] rowsLUT = getRows();
        for (int i = firstRow; i < lastRow; i++) {
            if (rowsLUT[i] != null) {
                ScanRow row = rowsLUT[i];
                row.updateRowNumber();
                int difference = row.getRowNumber() - lastPattern;
                if (difference == 0) {
                    equalPatterns++;
                } else if (difference == 1) {
                    maxEqualPatterns = Math.max(maxEqualPatterns, equalPatterns);
                    lastPattern = row.getRowNumber();
                    equalPatterns = 1;
                } else {
                    // Unlike adjustRowNeighbors, a gap removes the row only when its number
                    // reaches the row count; otherwise the row is accepted as the new reference.
                    if (row.getRowNumber() >= currentPattern.getRowCount()) rowsLUT[i] = null;
                    else {
                        lastPattern = row.getRowNumber();
                        equalPatterns = 1;
                    }
                }
            }
        }
    }

    public PatternShape buildPattern() {
        ScanRow[] rowsLUT = getRows();

        // aFreq votes for the upper part, bFreq for the error-correction level, cFreq for the
        // column count and dFreq for the lower part, the same mapping that removeInvalidRows
        // checks.
        FrequencyCounter aFreq = new FrequencyCounter();
        FrequencyCounter bFreq = new FrequencyCounter();
        FrequencyCounter cFreq = new FrequencyCounter();
        FrequencyCounter dFreq = new FrequencyCounter();
        for (ScanRow row : rowsLUT) {
            if (row != null) {
                row.updateRowNumber();
                int codeword = row.getValue() % 30;
                int patternCount = row.getRowNumber();
                if (!left) patternCount += 2;
                switch (patternCount % 3) {
                    case 0:
                        aFreq.increment(codeword * 3 + 1);
                        break;
                    case 1:
                        bFreq.increment(codeword / 3);
                        dFreq.increment(codeword % 3);
                        break;
                    case 2:
                        cFreq.increment(codeword + 1);

                        break;
                }
            }
        }
        // No pattern is built if any vote is missing, the column count is not positive, or upper
        // plus lower parts fall outside 3 to 90. For example, upper 22 and lower 1 give 23, which
        // passes.
        if (aFreq.getMostFrequent().length == 0 ||
                bFreq.getMostFrequent().length == 0 ||
                cFreq.getMostFrequent().length == 0 ||
                dFreq.getMostFrequent().length == 0 ||
                cFreq.getMostFrequent()[0] <= 0 ||
                aFreq.getMostFrequent()[0] + dFreq.getMostFrequent()[0] < 3 ||
                aFreq.getMostFrequent()[0] + dFreq.getMostFrequent()[0] > 90
                ) {
            return null;
        }

        // Each field takes the first entry of its counter's most-frequent values.
        PatternShape pattern = new PatternShape(
                cFreq.getMostFrequent()[0],
                aFreq.getMostFrequent()[0],
                dFreq.getMostFrequent()[0],
                bFreq.getMostFrequent()[0]
        );
        // Rows that disagree with the winning votes are removed from the shared array before the
        // pattern is returned.
        removeInvalidRows(rowsLUT, pattern);

        return pattern;
    }

    public int[] getRowCounts() {
        PatternShape pattern = buildPattern();
        // Null is passed on when no consistent pattern could be voted.
        if (pattern == null) return null;

        removeOutOfOrderRows(pattern);
        int[] cnts = new int[pattern.getRowCount()];
        for (ScanRow row : getRows()) {
            if (row != null) {
                int patternCount = row.getRowNumber();
                // Row numbers at or beyond the row count are skipped; with 10 rows, only numbers 0
                // to 9 are counted.
                if (patternCount < cnts.length) cnts[patternCount]++;
            }
        }
        return cnts;
    }

    public boolean getLeft() {
        return left;
    }

    /**
     * Despite its name, this only calls updateRowNumber on each present row.
     */
    public final void clearRowStates() {
        for (ScanRow row : getRows()) {
            if (row != null) {
                row.updateRowNumber();
            }
        }
    }

    @Override
    public String toString() {
        return "IsLeft: " + left + '\n' + super.toString();
    }
}
