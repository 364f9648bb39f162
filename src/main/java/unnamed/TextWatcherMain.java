/*
 * Text watcher for Customer_Det_List_edit4 that sets the activity's dirty flag to 1 after every
 * edit; nothing here ever clears it.
 */
package unnamed;

import android.text.Editable;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class TextWatcherMain extends AfterTextWatcher {
    public final Customer_Det_List_edit4 activity;

    public TextWatcherMain(Customer_Det_List_edit4 activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any change to the document number or remarks makes the document unsaved.
        activity.dirty = 1;
    }
}
