/*
 * Touch listener that opens the AutoCompleteTextView's suggestion list on every touch event; the
 * owner is stored but not read here.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.old.itemType_edit;

public class DropdownTouchListener3 implements View.OnTouchListener {
    public final AutoCompleteTextView dropdownView;
    public final itemType_edit owner;

    public DropdownTouchListener3(itemType_edit owner, AutoCompleteTextView dropdownView) {
        this.owner = owner;
        this.dropdownView = dropdownView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        dropdownView.showDropDown();
        // Returning false leaves the event unconsumed, so the view still gets its normal touch
        // handling.
        return false;
    }
}
