/*
 * Orders report rows by name, ignoring case, with a before b, so "apple" sorts ahead of "Banana".
 */
package unnamed;

import android.app.Activity;

import java.util.Comparator;

/**
 * Item names A to Z; item_price_exp and currency_price_exp reverse it for its descending sort.
 */
public class ItemPriceNameReverseComparator implements Comparator<ReportRow> {
    public final Activity activity;

    public ItemPriceNameReverseComparator(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(ReportRow a, ReportRow b) {
        // A null name compares as the text "null" instead of throwing.
        return String.valueOf(a.getName()).compareToIgnoreCase(String.valueOf(b.getName()));
    }
}
