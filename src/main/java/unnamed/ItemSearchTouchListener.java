/*
 * Touch listener that opens Bill_move's mainItemName suggestion list when a touch ends, even with
 * no text typed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import info.zalmenia.inventory.activity.Bill_move;

/** A tap opens the item search suggestions. */
public class ItemSearchTouchListener implements View.OnTouchListener {
    public final Bill_move activity;

    public ItemSearchTouchListener(Bill_move activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.mainItemName.showDropDown();
        }
        // Returning false leaves the touch to the field, so its own handling, such as taking
        // focus, still runs.
        return false;
    }
}
