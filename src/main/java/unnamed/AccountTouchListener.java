/*
 * Opens the account field's suggestion list of Report6_expenses on every touch event the field
 * receives.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import info.zalmenia.inventory.activity.Report6_expenses;

/** Touching the account field opens its suggestion list, even while it is empty. */
public class AccountTouchListener implements View.OnTouchListener {
    public final Report6_expenses activity;

    public AccountTouchListener(Report6_expenses activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.accountInput.showDropDown();
        // Returning false leaves the event unconsumed, so the field still handles the touch
        // normally.
        return false;
    }
}
