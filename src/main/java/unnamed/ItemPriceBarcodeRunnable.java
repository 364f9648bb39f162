/*
 * Puts the scanned name into the search view when the menu has created it, and filters the list
 * with that name either way.
 */
package unnamed;

import info.zalmenia.inventory.activity.item_price_exp;

/**
 * USB scan from the menu (mode 1): shows the scanned item in the list.
 */
public class ItemPriceBarcodeRunnable implements Runnable {
    public final item_price_exp activity;
    public final String itemName;

    public ItemPriceBarcodeRunnable(item_price_exp activity, String itemName) {
        this.activity = activity;
        this.itemName = itemName;
    }

    @Override
    public void run() {
        // false sets the text without submitting the query.
        if (activity.searchView != null) activity.searchView.setQuery(itemName, false);
        activity.filterItems(itemName);
    }
}
