/*
 * Opens the autocomplete suggestion list whenever the attached view is touched, so choices appear
 * without typing.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class DropDownTouchListener9 implements View.OnTouchListener {
    public final Customer_Det_List_edit4 activity;
    public final AutoCompleteTextView dropDownView;

    public DropDownTouchListener9(Customer_Det_List_edit4 activity, AutoCompleteTextView dropDownView) {
        this.activity = activity;
        this.dropDownView = dropDownView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        dropDownView.showDropDown();
        // Returning false leaves the touch unconsumed, so the view still handles it normally, for
        // example by taking focus and placing the cursor.
        return false;
    }
}
