/*
 * Opens the suggestion dropdown of an AutoCompleteTextView on every touch, so the list appears
 * without typing.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Offer_edit;

public class DropDownTouchListener7 implements View.OnTouchListener {
    public final Offer_edit activity;
    public final AutoCompleteTextView dropDownView;

    public DropDownTouchListener7(Offer_edit activity, AutoCompleteTextView dropDownView) {
        this.activity = activity;
        this.dropDownView = dropDownView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.dropDownView.showDropDown();
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after the dropdown opens.
        return false;
    }
}
