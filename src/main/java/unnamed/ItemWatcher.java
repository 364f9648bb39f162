/*
 * Watcher on Bill_move's row-dialog item name that looks up the item's unit count after each edit
 * and shows or hides the unit label.
 */
package unnamed;

import android.text.Editable;
import android.view.View;

import info.zalmenia.inventory.activity.Bill_move;

/** Item name typed in the row dialog. */
public class ItemWatcher extends AfterTextWatcher {
    public final Bill_move activity;

    public ItemWatcher(Bill_move activity) {
        this.activity = activity;
    }

    /**
     * The lookup runs on every edit, with partial names too; a name with zero units hides the
     * label.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // The unit label shows only for items with more than one unit.
        activity.unitView.setVisibility(activity.dataManager.getUnitCount(s.toString()) > 1 ? View.VISIBLE : View.GONE);
    }
}
