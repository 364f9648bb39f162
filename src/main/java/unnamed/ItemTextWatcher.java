/*
 * Watcher shared by Bill_move and Bill_adj: the constructor used sets exactly one target, and
 * every edit sets that target's saveState to 1.
 */
package unnamed;

import android.text.Editable;

import info.zalmenia.inventory.activity.Bill_adj;
import info.zalmenia.inventory.activity.Bill_move;

/** Typing marks the transfer as changed. */
public class ItemTextWatcher extends AfterTextWatcher {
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
    public void afterTextChanged(Editable s) {
        // billAdj is checked first; the Bill_move path needs activity to be set.
        if (billAdj != null) {
            billAdj.saveState = 1;
        } else {
            activity.saveState = 1;
        }
    }
}
