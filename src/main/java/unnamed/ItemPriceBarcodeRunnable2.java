/*
 * Opens the new price dialog, then fills its item from the scan through applyItemSelection, but
 * only if info_name is non-null after the dialog call.
 */
package unnamed;

import info.zalmenia.inventory.activity.item_price_exp;

/**
 * Scan in mode 3: opens the price dialog for the scanned item.
 */
public class ItemPriceBarcodeRunnable2 implements Runnable {
    public final item_price_exp activity;
    public final String itemName;

    public ItemPriceBarcodeRunnable2(item_price_exp activity, String itemName) {
        this.activity = activity;
        this.itemName = itemName;
    }

    @Override
    public void run() {
        activity.new_item_price(activity.reportList);
        if (activity.info_name != null) activity.applyItemSelection(itemName);
    }
}
