/*
 * Orders ReportRow3 rows newest first: by date string descending, then by bill number descending
 * when dates are equal.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bills2;

import java.util.Comparator;

public class BillRecordComparator implements Comparator<ReportRow3> {

    public final Bills2 activity;

    public BillRecordComparator(Bills2 activity) {
        this.activity = activity;
    }

    @Override
    public int compare(ReportRow3 obj, ReportRow3 obj2) {
        int date_res = obj2.getDate().compareTo(String.valueOf(obj.getDate())); // sort desc
        // Bill numbers must parse as ints or parseInt throws; for bills 7 and 12 on one date,
        // compare(7, 12) gives 12-7=5, so 12 sorts first.
        return date_res == 0 ? Integer.parseInt(obj2.getBillNo()) - Integer.parseInt(obj.getBillNo()) : date_res; // sort desc
    }
}
