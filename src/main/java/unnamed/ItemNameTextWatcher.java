/*
 * Shows the unit label only when the typed name has more than one unit, asking
 * activity.helper.getUnitCount after every edit.
 */
package unnamed;

import android.text.Editable;
import android.view.View;

import info.zalmenia.inventory.activity.Bill_edit;

/** Item name typed in the item dialog. */
public class ItemNameTextWatcher extends AfterTextWatcher {
    public final Bill_edit activity;

    public ItemNameTextWatcher(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A known item name shows its unit label only when the item has more than one unit.
        if (activity.unitText != null) {
            // A null unitText is skipped, and a count of 0 or 1 hides the label.
            activity.unitText.setVisibility(activity.helper.getUnitCount(s.toString()) > 1 ? View.VISIBLE : View.GONE);
        }
    }
}
