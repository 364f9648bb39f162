/*
 * Touch listener on Bill_edit's line quantity field.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import info.zalmenia.inventory.activity.Bill_edit;

/** A tap selects the quantity so typing replaces it. */
public class QtyTouchListener implements View.OnTouchListener {
    public final Bill_edit activity;

    public QtyTouchListener(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Acting only on ACTION_UP means selectAll runs after the field's own tap handling places
        // the cursor.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.qtyField.selectAll();
        }
        // false keeps the field's own touch handling.
        return false;
    }
}
