/*
 * Closes the Barcode_add activity by calling finish on it each time the view this listener is
 * attached to is clicked.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.helper.Barcode_add;

public class BarcodeAddCloseListener implements View.OnClickListener {
    public final Barcode_add activity;

    public BarcodeAddCloseListener(Barcode_add activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
