/*
 * Runnable posted with a scanned item name; it routes the name by the activity's scanMode, then
 * resets scanMode to 0.
 */
package unnamed;

import info.zalmenia.inventory.activity.item_price_exp;

/**
 * After a camera scan: fills the open price dialog, or else shows the scanned item in the list.
 */
public class ItemPriceScanRunnable implements Runnable {
    public final item_price_exp activity;
    public final String itemName;

    public ItemPriceScanRunnable(item_price_exp activity, String itemName) {
        this.activity = activity;
        this.itemName = itemName;
    }

    @Override
    public void run() {
        // Mode 2 with an open dialog (info_name set) fills the dialog; any other mode, or mode 2
        // with no dialog, puts the name in the search view and filters the list.
        if (activity.scanMode == 2 && activity.info_name != null) {
            activity.applyItemSelection(itemName);
        } else {
            if (activity.searchView != null) activity.searchView.setQuery(itemName, false);
            activity.filterItems(itemName);
        }
        // The reset runs on both branches, so each scan is handled once under the mode set for it.
        activity.scanMode = 0;
    }
}
