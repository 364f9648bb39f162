/*
 * Orders ReportRow3 rows by date and then by bill number.
 */
package unnamed;

import java.util.Comparator;

import info.zalmenia.inventory.activity.Bills2;

public class BillRecordComparator2 implements Comparator<ReportRow3> {
    public final Bills2 activity;

    public BillRecordComparator2(Bills2 activity) {
        this.activity = activity;
    }

    /** Oldest date first, then the lower bill number (BillRecordComparator is the other way). */
    @Override
    public int compare(ReportRow3 obj, ReportRow3 obj2) {
        // Dates are compared as text, so the order follows their characters.
        int byDate = String.valueOf(obj.getDate()).compareTo(String.valueOf(obj2.getDate()));
        // On equal dates the numbers are subtracted, so bill 7 against bill 12 gives -5 and bill 7
        // comes first; a bill number that is not an integer throws.
        return byDate == 0 ? Integer.parseInt(obj.getBillNo()) - Integer.parseInt(obj2.getBillNo()) : byDate;
    }
}
