package unnamed;

import android.text.Editable;

import info.zalmenia.inventory.activity.Bill_adj;

/** Branch typed: the adjustment has unsaved changes. */
public class TrNameWatcher extends AfterTextWatcher {
    public final Bill_adj activity;

    public TrNameWatcher(Bill_adj activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.saveState = 1;
    }
}
