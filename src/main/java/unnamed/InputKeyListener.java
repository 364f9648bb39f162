/*
 * Key listener for an input field on the invoice screen that passes every key event, together with
 * the field, to the activity's onEnterKey.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Bill_inv;

public class InputKeyListener implements View.OnKeyListener {

    public final Bill_inv activity;
    public final AutoCompleteTextView input;

    public InputKeyListener(Bill_inv activity, AutoCompleteTextView input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The activity's result is returned, so true consumes the key and false lets it through.
        return activity.onEnterKey(event, input);
    }
}
