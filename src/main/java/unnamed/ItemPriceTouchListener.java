/*
 * Touch listener for Bill_adj's cost field that selects all of its text when a touch ends.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import info.zalmenia.inventory.activity.Bill_adj;

/** A tap selects the cost so typing replaces it. */
public class ItemPriceTouchListener implements View.OnTouchListener {
    public final Bill_adj activity;

    public ItemPriceTouchListener(Bill_adj activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.itemPriceField.selectAll();
        }
        // Returning false leaves the event to the field, so its own touch handling, such as taking
        // focus, still runs.
        return false;
    }
}
