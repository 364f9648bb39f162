/*
 * Touch handler for Bill_adj's trNameField: lifting a finger at or left of getTotalPaddingLeft,
 * which counts any left drawable and its padding, clears the text, refocuses the field and
 * rebuilds the adapters.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import info.zalmenia.inventory.activity.Bill_adj;

public class BillAdjTouchListener implements View.OnTouchListener {
    public final Bill_adj activity;

    public BillAdjTouchListener(Bill_adj activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (event.getX() <= activity.trNameField.getTotalPaddingLeft()) {
                activity.trNameField.setText("");
                activity.trNameField.requestFocus();
                activity.setupAdapters();
                return false;
            }


            if (event.getX() <= activity.trNameField.getTotalPaddingLeft()) {
                return false;
            }
        }

        // Every path returns false, so the touch is not consumed and the field still handles it
        // itself.
        return false;
    }
}
