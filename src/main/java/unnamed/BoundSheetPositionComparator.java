/*
 * Sorts sheet records in ascending order of the offset of each sheet's BOF record, using plain int
 * subtraction.
 */
package unnamed;

import java.util.Comparator;

import org.apache.poi.hssf.record.BoundSheetRecord;

public final class BoundSheetPositionComparator implements Comparator<BoundSheetRecord> {
    @Override
    public int compare(BoundSheetRecord arg0, BoundSheetRecord arg1) {
        return arg0.getPositionOfBof() - arg1.getPositionOfBof();
    }
}
