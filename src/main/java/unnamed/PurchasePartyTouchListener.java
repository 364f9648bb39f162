/*
 * Touch listener that opens the supplier suggestion list of the purchase dialog when a tap ends.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import info.zalmenia.inventory.activity.Bill_edit;

/** A tap opens the supplier suggestions. */
public class PurchasePartyTouchListener implements View.OnTouchListener {
    public final Bill_edit activity;

    public PurchasePartyTouchListener(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP counts, so the list opens once per tap, not on down or move events.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.purchasePartyField.showDropDown();
        }
        // false keeps the field's own touch handling.
        return false;
    }
}
