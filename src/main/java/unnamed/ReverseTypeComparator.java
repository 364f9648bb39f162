/*
 * Compares report rows by category text; the activity is stored, but compare never reads it.
 */
package unnamed;

import java.util.Comparator;

import info.zalmenia.inventory.activity.Frag_Report5_amount_qty_exp;

/** Orders ReportRow rows by currency (the group type) (callers wrap it in Collections.reverseOrder). */
public class ReverseTypeComparator implements Comparator<ReportRow> {
    public final Frag_Report5_amount_qty_exp activity;

    public ReverseTypeComparator(Frag_Report5_amount_qty_exp activity) {
        this.activity = activity;
    }

    @Override
    public int compare(ReportRow a, ReportRow b) {
        // The operands are taken in the order a then b, giving ascending, case-sensitive order if
        // it is used directly: "Z" sorts before "a".
        return String.valueOf(a.getCategory()).compareTo(String.valueOf(b.getCategory()));
    }
}
