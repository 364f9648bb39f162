/*
 * Touch listener for Barcode_add's itemNameInput. It opens the suggestions and, when a touch lifts
 * inside the left icon's area, empties the field and gives it focus.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import info.zalmenia.inventory.helper.Barcode_add;

/**
 * Item field of Barcode_add: every touch shows the suggestions; a tap on the left clear icon
 * empties it.
 */
public class ItemTouchListener implements View.OnTouchListener {
    public final Barcode_add activity;

    public ItemTouchListener(Barcode_add activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // This runs on every event, including down and move, not only on the final lift.
        activity.itemNameInput.showDropDown();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable left = activity.itemNameInput.getCompoundDrawables()[0];
            // The hit area is the icon width plus the left padding: a 48-pixel icon with 16 pixels
            // of padding clears the field for touches at x up to 64.
            if (left != null && event.getX() <= left.getBounds().width() + activity.itemNameInput.getPaddingLeft()) {
                activity.itemNameInput.setText("");
                activity.itemNameInput.requestFocus();
            }
        }
        // Returning false lets the field still handle the touch.
        return false;
    }
}
