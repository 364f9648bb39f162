/*
 * Touch listener that shows Bill_move's itemNameEdit suggestions when a touch ends.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import info.zalmenia.inventory.activity.Bill_move;

/** A tap opens the item suggestions of the row dialog. */
public class ItemTouchListener2 implements View.OnTouchListener {
    public final Bill_move activity;

    public ItemTouchListener2(Bill_move activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.itemNameEdit.showDropDown();
        }
        // Returning false keeps the field's default touch handling.
        return false;
    }
}
