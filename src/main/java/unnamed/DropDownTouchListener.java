/*
 * Touch listener that opens the suggestion list of an AutoCompleteTextView on each touch, even
 * before any text is typed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Info_edit3;

public class DropDownTouchListener implements View.OnTouchListener {
    public final Info_edit3 activity;
    public final AutoCompleteTextView dropDownView;
    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        // Runs for every touch event, including move and up events, not just the first press.
        dropDownView.showDropDown();
        // Returning false leaves the event unconsumed, so the view still gets its normal touch
        // handling, such as focus and cursor placement.
        return false;
    }

    public DropDownTouchListener(Info_edit3 info_edit, AutoCompleteTextView autocompletetextview) {
        super();
        this.activity = info_edit;
        this.dropDownView = autocompletetextview;
    }
}
