/*
 * Serialized cell reference token for spreadsheet formulas, holding a row, a column and two
 * relative flags through the RefPtgBase accessors. Subclasses supply only the sid. The write
 * method combines that sid with the inherited ptg class into one leading byte, then lets the base
 * class write the coordinates. Instances come from explicit values, a CellReference, or a stream
 * already positioned past the leading byte.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.RefPtgBase;
import org.apache.poi.ss.util.CellReference;
import org.apache.poi.util.LittleEndianInput;
import org.apache.poi.util.LittleEndianOutput;

public abstract class AbstractRefPtg extends RefPtgBase {
    /**
     * One byte for sid plus class, then four bytes of coordinates.
     */
    public static final int SIZE = 5;

    public AbstractRefPtg(int row, int column, boolean relRow, boolean relCol) {
        this.setRow(row);
        this.setColumn(column);
        this.setRowRelative(relRow);
        this.setColRelative(relCol);
    }

    public AbstractRefPtg(CellReference c) {
        super(c);
    }

    public AbstractRefPtg(LittleEndianInput in) {
        this.readCoordinates(in);
    }

    public abstract byte getSid();

    @Override
    public final int getSize() {
        return SIZE;
    }

    @Override
    public final String toFormulaString() {
        return this.formatReferenceAsString();
    }

    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(this.getClass().getName());
        sb.append(" [");
        sb.append(this.formatReferenceAsString());
        sb.append("]");
        return sb.toString();
    }

    @Override
    public void write(LittleEndianOutput out) {
        byte ptgClass = this.getPtgClass();
        // The sid and class are added, e.g. sid 4 with class 32 writes 36.
        out.writeByte(this.getSid() + ptgClass);
        this.writeCoordinates(out);
    }
}
