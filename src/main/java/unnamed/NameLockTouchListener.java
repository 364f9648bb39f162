/*
 * Handles touches on the activity's fromNameField, and every touch event opens its suggestion
 * list. On release, a touch over the left drawable clears the name and reloads customer names, and
 * one over the right drawable toggles the helper's f_name_lock flag and refreshes the lock icons.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class NameLockTouchListener implements View.OnTouchListener {
    public final Customer_Det_List_edit4 activity;

    public NameLockTouchListener(Customer_Det_List_edit4 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.fromNameField.showDropDown();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Left hit zone: x ≤ paddingLeft + drawable width. For example, 8 + 24
            // gives x ≤ 32.
            if (event.getX() <= activity.fromNameField.getPaddingLeft() + (activity.fromNameField.getCompoundDrawables()[0] != null ? activity.fromNameField.getCompoundDrawables()[0].getBounds().width() : 0)) {
                // touch on the left drawable clears the name
                activity.fromNameField.setText("");
                activity.fromNameField.requestFocus();
                activity.loadCustomerNames();
            } else if (event.getX() >= (activity.fromNameField.getWidth() - activity.fromNameField.getPaddingRight() - (activity.fromNameField.getCompoundDrawables()[2] != null ? activity.fromNameField.getCompoundDrawables()[2].getBounds().width() : 0))) {
                activity.helper.setFlag("f_name_lock", !activity.helper.getFlag("f_name_lock", false));
                activity.updateNameLockIcons();
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
