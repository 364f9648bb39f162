package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import info.zalmenia.inventory.activity.Bill_edit;

/** Party name typed: the bill has unsaved changes. */
public class CustomerTextWatcher implements TextWatcher {
    public final Bill_edit activity;

    public CustomerTextWatcher(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.unsavedState = 1;
    }
}
