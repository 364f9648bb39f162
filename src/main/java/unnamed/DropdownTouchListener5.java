/*
 * Opens the auto-complete drop-down of a field on a BranchList_edit screen whenever that field
 * receives a touch event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.old.BranchList_edit;

/**
 * Displays an auto-complete drop-down list on a user's touch event.
 */
public class DropdownTouchListener5 implements View.OnTouchListener {
    // the owner BranchList_edit object
    public final BranchList_edit listEdit;
    // the Autocompletion text field
    public final AutoCompleteTextView acTextView;

    /**
     * Creates a new {@code DropdownTouchListener5} object with the specified {@code BranchList_edit}
     * and Autocompletion text field.
     */
    public DropdownTouchListener5(BranchList_edit list_edit, AutoCompleteTextView view) {
        listEdit = list_edit;
        acTextView = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // show auto-complete drop-down list on touch
        acTextView.showDropDown();
        // Returning false leaves the touch unconsumed, so the view's normal touch handling still
        // runs. showDropDown is called for every touch event, including moves and releases, not
        // just the first press.
        return false;
    }
}
