package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import info.zalmenia.inventory.activity.Bill_move;

/** To-branch typed: the transfer has unsaved changes. */
public class ToNameTextWatcher2 implements TextWatcher {
    public final Bill_move activity;

    public ToNameTextWatcher2(Bill_move activity) {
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
