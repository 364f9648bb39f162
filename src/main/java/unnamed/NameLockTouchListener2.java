/*
 * Handles touches on the activity's toCusNameView, and every touch event opens its suggestion
 * list. On release, a touch over the left drawable clears the name, and one over the right
 * drawable toggles the helper's t_name_lock flag and refreshes the lock icons.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class NameLockTouchListener2 implements View.OnTouchListener {
    public final Customer_Det_List_edit5 activity;

    public NameLockTouchListener2(Customer_Det_List_edit5 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.toCusNameView.showDropDown();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Left hit zone: x ≤ paddingLeft + drawable width. A touch there clears the
            // name and starts ResetNameTask(4).
            if (event.getX() <= activity.toCusNameView.getPaddingLeft() + (activity.toCusNameView.getCompoundDrawables()[0] != null ? activity.toCusNameView.getCompoundDrawables()[0].getBounds().width() : 0)) {
                // touch on the left drawable clears the name
                activity.toCusNameView.setText("");
                activity.toCusNameView.requestFocus();
                (activity.new ResetNameTask(4)).execute();
            } else if (event.getX() >= (activity.toCusNameView.getWidth() - activity.toCusNameView.getPaddingRight() - (activity.toCusNameView.getCompoundDrawables()[2] != null ? activity.toCusNameView.getCompoundDrawables()[2].getBounds().width() : 0))) {
                activity.helper.setFlag("t_name_lock", !activity.helper.getFlag("t_name_lock", false));
                activity.updateLockIcons();
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
