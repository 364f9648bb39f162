package unnamed;

import java.util.Comparator;

import info.zalmenia.inventory.activity.item_price_exp;

/**
 * Item names A to Z; item_price_exp reverses it for its descending sort.
 */
public class ItemPriceNameReverseComparator implements Comparator<ReportRow> {
    public final item_price_exp activity;

    public ItemPriceNameReverseComparator(item_price_exp activity) {
        this.activity = activity;
    }

    @Override
    public int compare(ReportRow a, ReportRow b) {
        return String.valueOf(a.getName()).compareToIgnoreCase(String.valueOf(b.getName()));
    }
}
