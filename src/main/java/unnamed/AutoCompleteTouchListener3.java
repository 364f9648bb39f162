/*
 * Touch listener that opens an autocomplete field's suggestion list on any touch, so choices
 * appear without typing.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Info_edit2;

public class AutoCompleteTouchListener3  implements View.OnTouchListener {
    public final Info_edit2 activity;
    public final AutoCompleteTextView view;

    public AutoCompleteTouchListener3 (Info_edit2 activity,AutoCompleteTextView view){
        this.activity = activity;
        this.view =view;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        view.showDropDown();
        // Returning false leaves the event unconsumed, so the view's normal touch handling still
        // runs.
        return false;
    }
}
