package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import info.zalmenia.inventory.activity.Bill_adj;
import info.zalmenia.inventory.activity.Bill_move;

/** Typing marks the transfer as changed. */
public class ItemTextWatcher implements TextWatcher {
    public final Bill_move activity;
    public final Bill_adj billAdj;

    public ItemTextWatcher(Bill_move activity) {
        this.activity = activity;
        this.billAdj = null;
    }

    public ItemTextWatcher(Bill_adj billAdj) {
        this.activity = null;
        this.billAdj = billAdj;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (billAdj != null) {
            billAdj.saveState = 1;
        } else {
            activity.saveState = 1;
        }
    }
}
