/*
 * Touch handler that opens an AutoCompleteTextView's suggestion popup on every touch, even before
 * any text is typed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

public class DropDownTouchListener8 implements View.OnTouchListener {
    public final AdapterHelper helper;
    public final AutoCompleteTextView dropDownView;

    public DropDownTouchListener8(AdapterHelper helper, AutoCompleteTextView dropDownView) {
        this.helper = helper;
        this.dropDownView = dropDownView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        dropDownView.showDropDown();
        // Returning false leaves the event unconsumed, so the view still handles the touch as
        // usual.
        return false;
    }
}
