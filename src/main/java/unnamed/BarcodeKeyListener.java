/*
 * Forwards every key event from a view to the barcode activity's handleEnterKey, along with the
 * input field it was built with; the activity's return value decides whether the event is
 * consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import info.zalmenia.inventory.helper.Barcode_add;

public class BarcodeKeyListener implements View.OnKeyListener{

    public final EditText input;
    public final Barcode_add activity;

    public BarcodeKeyListener(Barcode_add activity, EditText input){
        this.activity = activity;
        this.input = input;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return activity.handleEnterKey(event, input);
    }
}
