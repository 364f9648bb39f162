package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import info.zalmenia.inventory.activity.Bill_edit;

/** Remarks or bill number typed: the bill has unsaved changes. */
public class BillTextWatcher implements TextWatcher {
    public final Bill_edit activity;

    public BillTextWatcher(Bill_edit activity) {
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
