/*
 * Opens the suggestion list of an AutoCompleteTextView on the Offer_edit screen whenever it is
 * touched.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Offer_edit;

public class DropDownTouchListener5 implements View.OnTouchListener {
    public final AutoCompleteTextView view;
    public final Offer_edit activity;

    public DropDownTouchListener5(Offer_edit activity, AutoCompleteTextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        view.showDropDown();
        // Returning false leaves the touch unconsumed, so the view still handles it as usual
        // (focus, cursor placement) after the list opens.
        return false;
    }
}
