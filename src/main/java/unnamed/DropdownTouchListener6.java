/*
 * Touch handler that opens the dropdown of a search AutoCompleteTextView on any touch event on the
 * view it is attached to.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Customer_Det_List_edit2;

public class DropdownTouchListener6 implements View.OnTouchListener {

    public final Customer_Det_List_edit2 listEdit;
    public final AutoCompleteTextView searchView;

    public DropdownTouchListener6(Customer_Det_List_edit2 listEdit, AutoCompleteTextView searchView) {
        this.listEdit = listEdit;
        this.searchView = searchView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.searchView.showDropDown();
        // Returning false leaves the event unconsumed, so the field still gets focus, cursor
        // placement and typing.
        return false;
    }
}
