/*
 * Handles touches on Bill_inv_check's nameInput, which opens the suggestions and can clear the
 * field.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import info.zalmenia.inventory.activity.Bill_inv_check;

/**
 * Branch field: every touch shows the suggestions; a tap on the left clear icon empties it.
 */
public class NameTouchListener2 implements View.OnTouchListener {
    public final Bill_inv_check activity;

    public NameTouchListener2(Bill_inv_check activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // This call runs for every event of the gesture, not only for the final lift.
        activity.nameInput.showDropDown();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Index 0 of getCompoundDrawables is the left drawable; without one, no tap clears the
            // field.
            Drawable left = activity.nameInput.getCompoundDrawables()[0];
            // For example, a 40 px icon and 8 px of left padding make any lift at x up to 48 clear
            // the text.
            if (left != null && event.getX() <= left.getBounds().width() + activity.nameInput.getPaddingLeft()) {
                activity.nameInput.setText("");
                activity.nameInput.requestFocus();
            }
        }
        // Not consuming the event keeps the field's normal touch handling.
        return false;
    }
}
