/*
 * Opens the autocomplete drop-down whenever the field is touched, even before any text is typed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Bill_edit;

public class DropDownTouchListener4 implements View.OnTouchListener {
    public final Bill_edit billEdit;
    public final AutoCompleteTextView dropDownView;

    public DropDownTouchListener4(Bill_edit billEdit, AutoCompleteTextView dropDownView) {
        this.billEdit = billEdit;
        this.dropDownView = dropDownView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        dropDownView.showDropDown();
        // Returning false leaves the touch unconsumed, so the view still handles it normally, for
        // example by placing the cursor.
        return false;
    }
}
