/*
 * Handles touches on Bill_inv's name field, which opens the suggestions and can clear the field.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import info.zalmenia.inventory.activity.Bill_inv;

/**
 * Branch field of the count: every touch shows the suggestions; a tap on the left clear icon
 * empties it.
 */
public class NameTouchListener implements View.OnTouchListener {
    public final Bill_inv activity;

    public NameTouchListener(Bill_inv activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The dropdown opens on every touch event, including down and move, not only when the
        // finger lifts.
        activity.tv_name_inv.showDropDown();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable left = activity.tv_name_inv.getCompoundDrawables()[0];
            // The hit zone is the left drawable's width plus the left padding. For example, a 48
            // px icon with 16 px padding clears the field on lifts at x up to 64.
            if (left != null && event.getX() <= left.getBounds().width() + activity.tv_name_inv.getPaddingLeft()) {
                activity.tv_name_inv.setText("");
                activity.tv_name_inv.requestFocus();
            }
        }
        // Returning false lets the field also handle the touch, so focus and the cursor still
        // behave normally.
        return false;
    }
}
