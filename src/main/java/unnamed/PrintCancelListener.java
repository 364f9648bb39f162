/*
 * All behavior comes from HelpCloseListener; this class only binds it to a Barcode_add screen.
 */
package unnamed;

import info.zalmenia.inventory.helper.Barcode_add;

/**
 * Button of the barcode print dialog that only closes it (the print button is replaced by
 * BarcodeAddClickListener once the dialog shows).
 */
public class PrintCancelListener extends HelpCloseListener {

    public PrintCancelListener(Barcode_add activity) {
        super(activity);
    }
}
