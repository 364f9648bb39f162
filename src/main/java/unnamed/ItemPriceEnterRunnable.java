/*
 * Sets scanMode to 2 before calling processBarcode so the lookup runs in that mode, and trims the
 * text first to drop spaces or a trailing newline from a scanner.
 */
package unnamed;

import info.zalmenia.inventory.activity.item_price_exp;

/**
 * Enter in the item field of the price dialog: the typed (or USB-scanned) text is looked up as a
 * barcode for the dialog.
 */
public class ItemPriceEnterRunnable implements Runnable {
    public final item_price_exp activity;
    public final String text;

    public ItemPriceEnterRunnable(item_price_exp activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.scanMode = 2;
        activity.processBarcode(text.trim());
    }
}
