/*
 * Orders report rows by name, ignoring case, and compares b against a, so later names in the
 * alphabet come first.
 */
package unnamed;

import java.util.Comparator;

import info.zalmenia.inventory.activity.item_price_exp;

/**
 * Item names Z to A; item_price_exp reverses it for its ascending sort.
 */
public class ItemPriceNameComparator implements Comparator<ReportRow> {
    public final item_price_exp activity;

    public ItemPriceNameComparator(item_price_exp activity) {
        this.activity = activity;
    }

    @Override
    public int compare(ReportRow a, ReportRow b) {
        // String.valueOf turns a null name into the text "null", so a null name sorts among the
        // n's instead of throwing.
        return String.valueOf(b.getName()).compareToIgnoreCase(String.valueOf(a.getName()));
    }
}
