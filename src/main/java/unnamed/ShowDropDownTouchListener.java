/*
 * Opens the auto-complete drop-down on any touch of the field.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.old.BranchList_edit;

public class ShowDropDownTouchListener implements android.view.View.OnTouchListener {
    public final AutoCompleteTextView textView;
    public final BranchList_edit owner;

    public ShowDropDownTouchListener(BranchList_edit owner, AutoCompleteTextView textView) {
        this.owner = owner;
        this.textView = textView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.textView.showDropDown();
        // Returning false leaves the event unconsumed, so focus, caret placement and typing still
        // work as normal.
        return false;
    }
}
