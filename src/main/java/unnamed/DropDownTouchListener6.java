/*
 * Touch listener that opens an autocomplete field's suggestion list on every touch, without
 * needing typed text.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Bill_adj;

public class DropDownTouchListener6 implements View.OnTouchListener {

    public final AutoCompleteTextView dropdown;
    public final Bill_adj activity;

    public DropDownTouchListener6(Bill_adj bill_adj, AutoCompleteTextView group) {
        activity = bill_adj;
        dropdown = group;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        dropdown.showDropDown();
        // Returning false leaves the touch unconsumed, so the view's normal handling (focus,
        // cursor) still runs.
        return false;
    }
}
