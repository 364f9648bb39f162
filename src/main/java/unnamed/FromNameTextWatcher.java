package unnamed;

import android.text.Editable;

import info.zalmenia.inventory.activity.Bill_move;

/** From-branch typed: the transfer has unsaved changes. */
public class FromNameTextWatcher extends AfterTextWatcher {
    public final Bill_move activity;

    public FromNameTextWatcher(Bill_move activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.saveState = 1;
    }
}
