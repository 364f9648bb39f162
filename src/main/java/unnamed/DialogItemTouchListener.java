/*
 * Opens Bill_adj's item-name suggestion dropdown each time a touch on the field ends.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import info.zalmenia.inventory.activity.Bill_adj;

/** A tap opens the item suggestions of the row dialog. */
public class DialogItemTouchListener implements View.OnTouchListener {
    public final Bill_adj activity;

    public DialogItemTouchListener(Bill_adj activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.dialogItemNameField.showDropDown();
        }
        // Returning false lets the field still handle the touch itself, such as taking focus and
        // placing the cursor.
        return false;
    }
}
