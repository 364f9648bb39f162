/*
 * Touch handler for the activity's name field: every event opens the suggestion dropdown. On
 * finger-up, a tap over the left drawable clears the field and reloads names, while a tap over the
 * right drawable toggles the t_name_lock flag and redraws the lock icons.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class DropDownTouchListener3 implements View.OnTouchListener {
    public final Customer_Det_List_edit4 activity;

    public DropDownTouchListener3(Customer_Det_List_edit4 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Runs for every action, before the ACTION_UP check.
        activity.toNameField.showDropDown();

        if (event.getAction() != MotionEvent.ACTION_UP) {
            // Returning false here and at the end leaves the event to the view's own handling.
            return false;
        }

        // Index 0 of getCompoundDrawables is the left drawable; a missing one counts as width 0,
        // so the left zone is just the left padding.
        int leftDrawableWidth = (activity.toNameField.getCompoundDrawables()[0] != null)
                ? activity.toNameField.getCompoundDrawables()[0].getBounds().width()
                : 0;
        if (event.getX() <= leftDrawableWidth + activity.toNameField.getPaddingLeft()) {
            activity.toNameField.setText("");
            activity.toNameField.requestFocus();
            activity.loadCustomerNames();
        } else {
            // Index 2 is the right drawable; with field width 300, right padding 10 and icon width
            // 40, taps at x of 250 or more toggle the lock.
            int rightDrawableWidth = (activity.toNameField.getCompoundDrawables()[2] != null)
                    ? activity.toNameField.getCompoundDrawables()[2].getBounds().width()
                    : 0;
            if (event.getX() >= (activity.toNameField.getWidth()
                    - activity.toNameField.getPaddingRight() - rightDrawableWidth)) {
                // The flag is stored before the lock icons are redrawn.
                activity.helper.setFlag("t_name_lock", !activity.helper.getFlag("t_name_lock", false));
                activity.updateNameLockIcons();
            }
        }

        return false;
    }
}
