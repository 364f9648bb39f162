/*
 * Touch listener that starts a barcode scan when a touch ends on the left drawable area of
 * billEdit.barcodeEdit, handing barcodeTarget to barcodeHelper.scan.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import info.zalmenia.inventory.activity.Bill_edit;

public class BillEditTouchListener implements View.OnTouchListener {

    public final Bill_edit billEdit;

    public BillEditTouchListener(Bill_edit billEdit) {
        this.billEdit = billEdit;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only finger-up counts; the hit zone is the left padding plus the width of the left
        // compound drawable (index 0), so padding 16 with a 48-wide icon scans for x up to 64, and
        // with no icon only the padding counts.
        if (event.getAction() == MotionEvent.ACTION_UP)
            if (event.getX() <= billEdit.barcodeEdit.getPaddingLeft()
                    + (billEdit.barcodeEdit.getCompoundDrawables()[0] != null ? billEdit.barcodeEdit.getCompoundDrawables()[0].getBounds().width() : 0)) {
                // 左のドロワブルがタッチされた
                billEdit.barcodeHelper.scan(billEdit.barcodeEdit, billEdit.barcodeTarget);
            }
        // Returning false leaves the event unconsumed, so the field still gets its normal touch
        // handling.
        return false;
    }
}
