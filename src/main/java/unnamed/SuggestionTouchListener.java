/*
 * Opens the full suggestion drop-down of an AutoCompleteTextView on every touch, without waiting
 * for typed characters.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

// Touching the group field of CustomerLedgerFragment's dialog lists all suggestions.
public class SuggestionTouchListener implements View.OnTouchListener {
    public final CustomerLedgerFragment fragment;
    public final AutoCompleteTextView field;

    public SuggestionTouchListener(CustomerLedgerFragment fragment, AutoCompleteTextView field) {
        this.fragment = fragment;
        this.field = field;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        field.showDropDown();
        // Returning false leaves the touch unconsumed, so the field still takes focus and places
        // the cursor as usual.
        return false;
    }
}
