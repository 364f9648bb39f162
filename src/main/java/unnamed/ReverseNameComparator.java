/*
 * Compares report rows by item name as text; either of two owning screens can be passed in, and
 * compare never reads the owner.
 */
package unnamed;

import java.util.Comparator;

import info.zalmenia.inventory.activity.Frag_Report5_amount_qty_exp;

/** Orders report groups by their name (callers wrap it in Collections.reverseOrder). */
public class ReverseNameComparator implements Comparator<ReportRow> {
    public final Object owner;

    public ReverseNameComparator(Frag_Report5_amount_qty_exp owner) {
        this.owner = owner;
    }

    public ReverseNameComparator(ItemReportFragment owner) {
        this.owner = owner;
    }

    @Override
    public int compare(ReportRow a, ReportRow b) {
        // The operands are taken in the order a then b, so if the comparator is used directly, the
        // result sorts ascending.
        return String.valueOf(a.getItemName()).compareTo(String.valueOf(b.getItemName()));
    }
}
