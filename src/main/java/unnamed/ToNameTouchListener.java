/*
 * Opens the to-branch drop-down of Bill_move when a touch on the field is released.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import info.zalmenia.inventory.activity.Bill_move;

/** A tap opens the branch list of the to field. */
public class ToNameTouchListener implements View.OnTouchListener {
    public final Bill_move activity;

    public ToNameTouchListener(Bill_move activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.toNameView.showDropDown();
        }
        // Returning false lets the field's own touch handling run as well, so the field still
        // processes the touch normally.
        return false;
    }
}
