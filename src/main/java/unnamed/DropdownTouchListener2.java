/*
 * Touch listener that opens the dropdown of the activity's trNameInput on every touch event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import info.zalmenia.inventory.activity.Report4_purchases;

public class DropdownTouchListener2 implements View.OnTouchListener {
    public final Report4_purchases activity;

    public DropdownTouchListener2(Report4_purchases activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.trNameInput.showDropDown();
        // Returning false leaves the event unconsumed, so the view's normal touch handling still
        // runs.
        return false;
    }
}
