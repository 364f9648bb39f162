/*
 * A runnable that hands text from a Bill_inv item field to handleBarcode.
 */
package unnamed;


import info.zalmenia.inventory.activity.Bill_inv;

/**
 * Enter in an item field: the typed or USB-scanned text is taken as a barcode.
 */
public class DelayedSearchRunnable implements Runnable {
    public final Bill_inv activity;
    public final String text;

    public DelayedSearchRunnable(Bill_inv activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        // Trimming drops surrounding whitespace such as a trailing newline, so " 123\n" reaches
        // handleBarcode as "123".
        activity.handleBarcode(text.trim());
    }
}
