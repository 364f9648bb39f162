/*
 * Sorts report rows by name using String.compareTo.
 */
package unnamed;

import java.util.Comparator;

import info.zalmenia.inventory.activity.Frag_Report2_amount_exp;

/** Orders ReportRow rows by branch name (callers wrap it in Collections.reverseOrder). */
public class BranchComparator implements Comparator<ReportRow> {
    public final Frag_Report2_amount_exp activity;

    public BranchComparator(Frag_Report2_amount_exp activity) {
        this.activity = activity;
    }

    @Override
    public int compare(ReportRow a, ReportRow b) {
        // String.compareTo compares UTF-16 code units, so the order is case-sensitive: "Zeta"
        // sorts before "alpha".
        return String.valueOf(a.getItemName()).compareTo(String.valueOf(b.getItemName()));
    }
}
