/*
 * Turns a sampled Data Matrix symbol into its codeword bytes. The constructor checks the height,
 * looks up the ZXing Version for the dimensions, and copies the modules of every data region into
 * one contiguous grid, dropping the one-module border around each region. readCodewords then walks
 * that grid along a diagonal placement path. Along the way it reads eight-module Utah shapes and
 * four special corner shapes through readModuleBit, which records each module it touches in
 * readMarks so later sweeps can skip shapes whose anchor is already consumed. If the number of
 * codewords read differs from the version's total, a FormatException is raised.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.decoder.Version;

public final class CodewordExtractor {
    public final Version version;
    /**
     * Stripped grid holding only data-region modules; every module read indexes this grid, not the
     * original symbol.
     */
    public final BitMatrix dataMatrix;
    /**
     * Same size as dataMatrix; a set bit means that module has already been consumed by a corner
     * or Utah read.
     */
    public final BitMatrix readMarks;

    public CodewordExtractor(BitMatrix dataMatrix) {
        int height = dataMatrix.getHeight();
        // Heights outside 8..144 or odd heights are rejected; for example 9 (odd) and 146 (over
        // 144) fail, while 10 passes.
        if (height < 8 || height > 144 || (height & 0x01) != 0) {
            // sneakyThrow lets a checked FormatException escape a constructor with no throws
            // clause; the throw keyword tells the compiler that the statement ends here.
            throw sneakyThrow(FormatException.getFormatInstance());
        }
        // version must be assigned before extractDataRegions runs, because that method reads the
        // region sizes from it.
        this.version = versionFor(dataMatrix);
        this.dataMatrix = extractDataRegions(dataMatrix);
        // readMarks starts with every bit clear and must match the stripped grid, not the original
        // symbol.
        this.readMarks = new BitMatrix(this.dataMatrix.getWidth(), this.dataMatrix.getHeight());
    }

    public static Version versionFor(BitMatrix dataMatrix) {
        // Rows come first: the height is passed before the width.
        return Version.getVersionForDimensions(dataMatrix.getHeight(), dataMatrix.getWidth());
    }

    public Version getVersion() {
        return version;
    }

    // Note the top left corners are referenced as 0,0.

    public final boolean readModuleBit(int row, int col, int numRows, int numCols) {
        // A coordinate one step off the top or left edge wraps to the opposite edge with a
        // diagonal shift. A negative row adds numRows and moves the column by 4 - ((numRows + 4) &
        // 7). For numRows 8 the shift is 4 - (12 & 7) = 0, so row -1 becomes row 7 in the same
        // column; for numRows 10 it is 4 - 6 = -2.
        if (row < 0) {
            row += numRows;
            col += 4 - ((numRows + 4) & 0x07);
        }
        // Same wrap for a negative column, with the row shifted by 4 - ((numCols + 4) & 7); with 8
        // columns, column -2 becomes column 6 in the same row.
        if (col < 0) {
            col += numCols;
            row += 4 - ((numCols + 4) & 0x07);
        }
        // BitMatrix takes x (the column) first. The wrapped position is marked before its value is
        // returned, so readCodewords sees it as consumed.
        readMarks.set(col, row);
        return dataMatrix.get(col, row);
    }

    /**
     * Each corner reader packs eight modules into one value, most significant bit first. This one
     * takes columns 0 to 2 of the bottom row, the last two columns of the top row, and rows 1 to 3
     * of the last column.
     */
    public final int readCornerOne(int numRows, int numCols) {
        int bit = readModuleBit(numRows - 1, 0, numRows, numCols) ? 1 : 0;
        bit <<= 1;
        bit = readModuleBit(numRows - 1, 1, numRows, numCols) ? bit | 0x01 : bit;
        bit <<= 1;
        bit = readModuleBit(numRows - 1, 2, numRows, numCols) ? bit | 0x01 : bit;
        bit <<= 1;
        bit = readModuleBit(0, numCols - 2, numRows, numCols) ? bit | 0x01 : bit;
        bit <<= 1;
        bit = readModuleBit(0, numCols - 1, numRows, numCols) ? bit | 0x01 : bit;
        bit <<= 1;
        bit = readModuleBit(1, numCols - 1, numRows, numCols) ? bit | 0x01 : bit;
        bit <<= 1;
        bit = readModuleBit(2, numCols - 1, numRows, numCols) ? bit | 0x01 : bit;
        bit <<= 1;
        bit = readModuleBit(3, numCols - 1, numRows, numCols) ? bit | 0x01 : bit;

        return bit;
    }

    /**
     * Takes the bottom three rows of column 0, the last four columns of the top row, then row 1 of
     * the last column.
     */
    public final int readCornerTwo(int numRows, int numCols) {
        int bit = readModuleBit(numRows - 3, 0, numRows, numCols) ? 1 : 0;
        bit <<= 1;
        bit = readModuleBit(numRows - 2, 0, numRows, numCols) ? bit | 0x01 : bit;
        bit <<= 1;
        bit = readModuleBit(numRows - 1, 0, numRows, numCols) ? bit | 0x01 : bit;
        bit <<= 1;
        bit = readModuleBit(0, numCols - 4, numRows, numCols) ? bit | 0x01 : bit;
        bit <<= 1;
        bit = readModuleBit(0, numCols - 3, numRows, numCols) ? bit | 0x01 : bit;
        bit <<= 1;
        bit = readModuleBit(0, numCols - 2, numRows, numCols) ? bit | 0x01 : bit;
        bit <<= 1;
        bit = readModuleBit(0, numCols - 1, numRows, numCols) ? bit | 0x01 : bit;
        bit <<= 1;
        bit = readModuleBit(1, numCols - 1, numRows, numCols) ? bit | 0x01 : bit;

        return bit;
    }

    /**
     * Takes the bottom-left and bottom-right modules, then a block of two rows by three columns at
     * the top right.
     */
    public final int readCornerThree(int numRows, int numCols) {
        int bit = readModuleBit(numRows - 1, 0, numRows, numCols) ? 1 : 0;
        bit <<= 1;
        bit = readModuleBit(numRows - 1, numCols - 1, numRows, numCols) ? bit | 0x01 : bit;
        bit <<= 1;
        bit = readModuleBit(0, numCols - 3, numRows, numCols) ? bit | 0x01 : bit;
        bit <<= 1;
        bit = readModuleBit(0, numCols - 2, numRows, numCols) ? bit | 0x01 : bit;
        bit <<= 1;
        bit = readModuleBit(0, numCols - 1, numRows, numCols) ? bit | 0x01 : bit;
        bit <<= 1;
        bit = readModuleBit(1, numCols - 3, numRows, numCols) ? bit | 0x01 : bit;
        bit <<= 1;
        bit = readModuleBit(1, numCols - 2, numRows, numCols) ? bit | 0x01 : bit;
        bit <<= 1;
        bit = readModuleBit(1, numCols - 1, numRows, numCols) ? bit | 0x01 : bit;

        return bit;
    }

    /**
     * Takes the bottom three rows of column 0, the last two columns of the top row, then rows 1 to
     * 3 of the last column.
     */
    public final int readCornerFour(int numRows, int numCols) {
        int bit = readModuleBit(numRows - 3, 0, numRows, numCols) ? 1 : 0;
        bit <<= 1;
        bit = readModuleBit(numRows - 2, 0, numRows, numCols) ? bit | 0x01 : bit;
        bit <<= 1;
        bit = readModuleBit(numRows - 1, 0, numRows, numCols) ? bit | 0x01 : bit;
        bit <<= 1;
        bit = readModuleBit(0, numCols - 2, numRows, numCols) ? bit | 0x01 : bit;
        bit <<= 1;
        bit = readModuleBit(0, numCols - 1, numRows, numCols) ? bit | 0x01 : bit;
        bit <<= 1;
        bit = readModuleBit(1, numCols - 1, numRows, numCols) ? bit | 0x01 : bit;
        bit <<= 1;
        bit = readModuleBit(2, numCols - 1, numRows, numCols) ? bit | 0x01 : bit;
        bit <<= 1;
        bit = readModuleBit(3, numCols - 1, numRows, numCols) ? bit | 0x01 : bit;

        return bit;
    }

    /**
     * <p>Reads the 8 bits of the standard Utah-shaped pattern.</p>
     *
     * @param row     row of the lower right module of the shape
     * @param col     column of the lower right module of the shape
     * @param numRows number of rows in the data matrix
     * @param numCols number of columns in the data matrix
     * @return byte from the utah shape
     */
    public final int readUtahShape(int row, int col, int numRows, int numCols) {
        // The anchor (row, col) gives the least significant bit and (row - 2, col - 2) the most
        // significant. Shapes near the top or left edge wrap through readModuleBit.
        int bit = readModuleBit(row - 2, col - 2, numRows, numCols) ? 1 : 0;
        bit <<= 1;
        bit = readModuleBit(row - 2, col - 1, numRows, numCols) ? bit | 0x01 : bit;
        bit <<= 1;
        bit = readModuleBit(row - 1, col - 2, numRows, numCols) ? bit | 0x01 : bit;
        bit <<= 1;
        bit = readModuleBit(row - 1, col - 1, numRows, numCols) ? bit | 0x01 : bit;
        bit <<= 1;
        bit = readModuleBit(row - 1, col, numRows, numCols) ? bit | 0x01 : bit;
        bit <<= 1;
        bit = readModuleBit(row, col - 2, numRows, numCols) ? bit | 0x01 : bit;
        bit <<= 1;
        bit = readModuleBit(row, col - 1, numRows, numCols) ? bit | 0x01 : bit;
        bit <<= 1;
        bit = readModuleBit(row, col, numRows, numCols) ? bit | 0x01 : bit;
        return bit;
    }

    /**
     * <p>Extracts the data region from a {@link BitMatrix} that contains
     * alignment patterns.</p>
     *
     * @param bitMatrix Original {@link BitMatrix} with alignment patterns
     * @return BitMatrix that has the alignment patterns removed
     */
    public final BitMatrix extractDataRegions(BitMatrix bitMatrix) {
        int symbolSizeRows = version.getSymbolSizeRows();
        int symbolSizeColumns = version.getSymbolSizeColumns();

        if (bitMatrix.getHeight() != symbolSizeRows) {
            throw new IllegalArgumentException("Dimension of bitMarix must match the version size");
        }

        int dataRegionSizeRows = version.getDataRegionSizeRows();
        int dataRegionSizeColumns = version.getDataRegionSizeColumns();

        // Integer division counts the regions per direction; for example a 32-row symbol with
        // 14-row regions gives 32 / 14 = 2 regions and a 28-row stripped grid.
        int numDataRegionsRow = symbolSizeRows / dataRegionSizeRows;
        int numDataRegionsColumn = symbolSizeColumns / dataRegionSizeColumns;

        int sizeDataRegionRow = numDataRegionsRow * dataRegionSizeRows;
        int sizeDataRegionColumn = numDataRegionsColumn * dataRegionSizeColumns;

        // A new BitMatrix starts with every bit clear, so only set modules need copying below.
        BitMatrix bitMatrixWithoutAlignment = new BitMatrix(sizeDataRegionColumn, sizeDataRegionRow);
        for (int dataRegionRow = 0; dataRegionRow < numDataRegionsRow; ++dataRegionRow) {
            int dataRegionRowOffset = dataRegionRow * dataRegionSizeRows;
            for (int dataRegionColumn = 0; dataRegionColumn < numDataRegionsColumn; ++dataRegionColumn) {
                int dataRegionColumnOffset = dataRegionColumn * dataRegionSizeColumns;
                for (int i = 0; i < dataRegionSizeRows; ++i) {
                    // Each earlier region adds its size plus two border modules, and one more
                    // skips this region's leading border. With 14-row regions, region row 1 reads
                    // source rows from 1 * 16 + 1 = 17 and writes rows from 14.
                    int readRowOffset = dataRegionRow * (dataRegionSizeRows + 2) + 1 + i;
                    int writeRowOffset = dataRegionRowOffset + i;
                    for (int j = 0; j < dataRegionSizeColumns; ++j) {
                        int readColumnOffset = dataRegionColumn * (dataRegionSizeColumns + 2) + 1 + j;
                        if (bitMatrix.get(readColumnOffset, readRowOffset)) {
                            int writeColumnOffset = dataRegionColumnOffset + j;
                            bitMatrixWithoutAlignment.set(writeColumnOffset, writeRowOffset);
                        }
                    }
                }
            }
        }
        return bitMatrixWithoutAlignment;
    }

    /**
     * <p>Reads the codewords from the data matrix.</p>
     *
     * @return The data matrix codewords for this matrix
     */
    public byte[] readCodewords() {
        byte[] codewords = new byte[version.getTotalCodewords()];
        // Despite their names, these hold the height and width of the stripped grid.
        int nbDataRegionsRow = dataMatrix.getHeight();
        int nbDataRegionsCol = dataMatrix.getWidth();
        int row = 4;
        int col = 0;
        int codewordResult = 0;
        boolean doneCorner1 = false;
        boolean doneCorner2 = false;
        boolean doneCorner3 = false;
        boolean doneCorner4 = false;
        // The walk stops only once the position is past both the last row and the last column. For
        // an 8x8 grid, the first pass reads shapes anchored at (4,0), (2,2) and (0,4), then (1,7),
        // (3,5), (5,3) and (7,1). The second pass reads only (6,6) and leaves the walk at row 12,
        // column 8, for 8 codewords in all.
        do {
            // Corner shapes are read only at fixed positions on the walk and only for certain
            // widths. Each done flag keeps its corner to a single read, and after a corner read
            // the position steps diagonally like a normal shape.
            if (row == nbDataRegionsRow && col == 0 && !doneCorner1) {
                codewords[codewordResult] = (byte) readCornerOne(nbDataRegionsRow, nbDataRegionsCol);
                row -= 2;
                col += 2;
                codewordResult++;
                doneCorner1 = true;
            } else if (row == nbDataRegionsRow - 2 && col == 0 && (nbDataRegionsCol & 0x03) != 0 && !doneCorner2) {
                codewords[codewordResult] = (byte) readCornerTwo(nbDataRegionsRow, nbDataRegionsCol);
                row -= 2;
                col += 2;
                codewordResult++;
                doneCorner2 = true;
            } else if (row == nbDataRegionsRow + 4 && col == 2 && (nbDataRegionsCol & 0x07) == 0 && !doneCorner3) {
                codewords[codewordResult] = (byte) readCornerThree(nbDataRegionsRow, nbDataRegionsCol);
                row -= 2;
                col += 2;
                codewordResult++;
                doneCorner3 = true;
            } else if (row == nbDataRegionsRow - 2 && col == 0 && (nbDataRegionsCol & 0x07) == 4 && !doneCorner4) {
                codewords[codewordResult] = (byte) readCornerFour(nbDataRegionsRow, nbDataRegionsCol);
                row -= 2;
                col += 2;
                codewordResult++;
                doneCorner4 = true;
            } else {

                // Sweep upward diagonally to the right
                do {
                    // A shape is read only when its anchor lies inside the grid and is not yet
                    // marked. Anchors outside the grid still advance the walk.
                    if (row < nbDataRegionsRow && col >= 0 && !readMarks.get(col, row)) {
                        codewords[codewordResult] = (byte) readUtahShape(row, col, nbDataRegionsRow, nbDataRegionsCol);
                        codewordResult++;
                    }
                    row -= 2;
                    col += 2;
                } while (row >= 0 && col < nbDataRegionsCol);
                // Moves from where the up-sweep left the grid to the start of the down-sweep.
                row += 1;
                col += 3;

                // Sweep downward diagonally to the left
                do {
                    if (row >= 0 && col < nbDataRegionsCol && !readMarks.get(col, row)) {
                        codewords[codewordResult] = (byte) readUtahShape(row, col, nbDataRegionsRow, nbDataRegionsCol);
                        codewordResult++;
                    }
                    row += 2;
                    col -= 2;
                } while (row < nbDataRegionsRow && col >= 0);
                // Moves from where the down-sweep left the grid to the start of the next up-sweep.
                row += 3;
                col += 1;
            }
        } while (row < nbDataRegionsRow || col < nbDataRegionsCol);
        // Any count other than the version's total is reported as a format error.
        if (codewordResult != version.getTotalCodewords()) {
            throw sneakyThrow(FormatException.getFormatInstance());
        }
        return codewords;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception is thrown
        // unchanged; the declared RuntimeException return lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
