package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import info.zalmenia.inventory.activity.Bill_edit;

/** Keeps the item search text (Bill_edit.lastSearchText). */
public class SearchTextWatcher implements TextWatcher {
    public final Bill_edit activity;

    public SearchTextWatcher(Bill_edit activity) {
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
        Bill_edit.lastSearchText = s.toString();
    }
}
