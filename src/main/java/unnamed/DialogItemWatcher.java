/*
 * Shows or hides Bill_adj's unit label after every edit of the item name; helper.getUnitCount runs
 * on the whole current text, so a name matching no item (count 0) hides the label just like a
 * single-unit one.
 */
package unnamed;

import android.text.Editable;
import android.view.View;

import info.zalmenia.inventory.activity.Bill_adj;

/** Item name typed in the row dialog. */
public class DialogItemWatcher extends AfterTextWatcher {
    public final Bill_adj activity;

    public DialogItemWatcher(Bill_adj activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The unit label shows only for items with more than one unit.
        activity.unitView.setVisibility(activity.helper.getUnitCount(s.toString()) > 1 ? View.VISIBLE : View.GONE);
    }
}
