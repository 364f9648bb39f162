/*
 * Touch handler that opens an autocomplete field's suggestion list on any touch, not only after
 * typing.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

public class AutoCompleteTouchListener2 implements View.OnTouchListener{
    public final AutoCompleteTextView autoCompleteView;
    public final DatabaseHelper owner;
    public AutoCompleteTouchListener2(DatabaseHelper owner, AutoCompleteTextView autoCompleteView){
        this.owner = owner;
        this.autoCompleteView = autoCompleteView;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        autoCompleteView.showDropDown();
        // Returning false leaves the event unconsumed, so the view still handles the touch itself,
        // for example moving the cursor or taking focus.
        return false;
    }
}
