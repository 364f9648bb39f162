package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import info.zalmenia.inventory.activity.Bill_adj;

/** Branch typed: the adjustment has unsaved changes. */
public class TrNameWatcher implements TextWatcher {
    public final Bill_adj activity;

    public TrNameWatcher(Bill_adj activity) {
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
        activity.saveState = 1;
    }
}
