package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.helper.Barcode_add;

/**
 * Button of the barcode print dialog that only closes it (the print button is replaced by
 * BarcodeAddClickListener once the dialog shows).
 */
public class PrintCancelListener implements DialogInterface.OnClickListener {
    public final Barcode_add activity;

    public PrintCancelListener(Barcode_add activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
