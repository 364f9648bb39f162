/*
 * Touch handler for the nameField of Customer_Det_List_edit2 with two tap zones: the left drawable
 * clears the name and calls onNameCleared, and the right drawable flips the stored "t_name_lock"
 * flag in dbHelper and calls updateNameLock. The left check runs first and returns, so a tap that
 * fits both zones only clears.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit2;

public class CustomerNameTouchListener implements View.OnTouchListener {
    public final Customer_Det_List_edit2 activity;

    public CustomerNameTouchListener(Customer_Det_List_edit2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int DRAWABLE_LEFT = 0;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Left zone is left drawable width plus padding; a tap clears the name
            // and returns early.
            if (event.getX() <= (activity.nameField.getCompoundDrawables()[DRAWABLE_LEFT] != null ? activity.nameField.getCompoundDrawables()[DRAWABLE_LEFT].getBounds().width() : 0) + activity.nameField.getPaddingLeft()) {
                activity.nameField.setText("");
                activity.nameField.requestFocus();
                activity.onNameCleared();
                return false;
            }

            // Index 2 is the right drawable; the zone starts at width minus right padding minus
            // drawable width, e.g. 300-8-48 = 244, so x of 244 or more toggles.
            final int DRAWABLE_RIGHT = 2;
            if (event.getX() >= (activity.nameField.getWidth() - activity.nameField.getPaddingRight() - (activity.nameField.getCompoundDrawables()[DRAWABLE_RIGHT] != null ? activity.nameField.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width() : 0))) {
                DatabaseHelper db = activity.dbHelper;
                // Read then write with default false, so an unset key becomes true on the first
                // tap.
                db.putBoolean("t_name_lock", !db.getBoolean("t_name_lock", false));
                activity.updateNameLock();
            }
        }
        // Returning false on every path leaves the touch to the EditText as well.
        return false;
    }
}
