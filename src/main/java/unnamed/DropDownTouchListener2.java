/*
 * Touch listener that opens an AutoCompleteTextView's suggestion list for each touch event on the
 * view it is attached to.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

public class DropDownTouchListener2 implements View.OnTouchListener {

    public final ReportFragment owner;
    public final AutoCompleteTextView view;
    public DropDownTouchListener2(ReportFragment reportFragment, AutoCompleteTextView itemType) {
        owner = reportFragment;
        view = itemType;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        view.showDropDown();
        // Returning false leaves the event unconsumed, so the view still handles the touch in its
        // normal way.
        return false;
    }
}
