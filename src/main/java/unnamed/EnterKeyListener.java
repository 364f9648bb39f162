package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Bill_edit;

/** Enter in a name field (a USB barcode reader ends its code with Enter). */
public class EnterKeyListener implements View.OnKeyListener {
    public final Bill_edit activity;
    public final AutoCompleteTextView view;

    public EnterKeyListener(Bill_edit activity, AutoCompleteTextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return activity.handleEnterKey(event, view);
    }
}
