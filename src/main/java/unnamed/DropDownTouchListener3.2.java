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
        // The dropdown opens on every touch event, before the action check, so even ignored
        // presses show suggestions.
        activity.nameInput.showDropDown();

        // Only a finger lift is handled, and the method always returns false, so the view still
        // processes the touch itself.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }

        int leftDrawableWidth = (activity.nameInput.getCompoundDrawables()[0] != null)
                ? activity.nameInput.getCompoundDrawables()[0].getBounds().width()
                : 0;
        // A lift over the left drawable or padding clears the name; a lift over the right drawable
        // flips the stored name lock flag.
        if (event.getX() <= leftDrawableWidth + activity.nameInput.getPaddingLeft() + activity.nameInput.getLeft()) {
            activity.nameInput.setText("");
            activity.nameInput.requestFocus();
            activity.refreshList();
        } else {
            int rightDrawableWidth = (activity.nameInput.getCompoundDrawables()[2] != null)
                    ? activity.nameInput.getCompoundDrawables()[2].getBounds().width()
                    : 0;
            if (event.getX() >= (activity.nameInput.getRight()
                    - activity.nameInput.getPaddingRight() - rightDrawableWidth)) {
                // The flag is stored before toggleNameLock is called.
                activity.helper.setFlag("t_name_lock", !activity.helper.getFlag("t_name_lock", false));
                activity.toggleNameLock();
            }
        }

        return false;
    }
}
