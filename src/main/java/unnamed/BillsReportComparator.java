/*
 * Comparator for the bills report: sort keys compare as strings, serial numbers as parsed
 * integers.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bills2_Report;

import java.util.Comparator;

/**
 * Sorts rows descending by sort key, then descending by serial number.
 */
public class BillsReportComparator implements Comparator<ReportRow3> {
    public final Bills2_Report activity;

    public BillsReportComparator(Bills2_Report activity) {
        this.activity = activity;
    }

    @Override
    public int compare(ReportRow3 lhs, ReportRow3 rhs) {
        // Comparing rhs to lhs reverses order: lhs "A", rhs "B" gives a positive result, so "B"
        // sorts first.
        int o = rhs.getSortKey().compareTo(String.valueOf(lhs.getSortKey()));
        // On ties, lhs "9", rhs "10" gives 10 - 9 = 1, so "10" first; a non-numeric serial throws
        // NumberFormatException.
        if (o == 0)
            return Integer.parseInt(rhs.getSerialNo()) - Integer.parseInt(lhs.getSerialNo());
        else
            return o;
    }
}
