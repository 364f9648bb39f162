/*
 * Opens the suggestion drop-down of an AutoCompleteTextView on any touch, so the list appears
 * before anything is typed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

public class DropDownTouchListener10 implements View.OnTouchListener {
    public final DropDownHost host;
    public final AutoCompleteTextView view;

    public DropDownTouchListener10(DropDownHost host, AutoCompleteTextView view) {
        this.host = host;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        view.showDropDown();
        // Returning false leaves the touch unconsumed, so the touched view's own handling still
        // runs.
        return false;
    }
}
