/*
 * Toggle listener for the purchases report. Each change clears the show-all box, sets the name
 * header to supplier or customer, refreshes suggestions, clears the name input and reloads items.
 */
package unnamed;

import android.widget.CompoundButton;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Report4_purchases;

public class PurchaseTypeToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final Report4_purchases activity;

    public PurchaseTypeToggleListener(Report4_purchases activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.showAllCheckBox.setChecked(false);
        // Supplier is chosen when checked with trType 2 or unchecked with trType 1; trType 1
        // checked gives customer. The supplier branch reloads before clearing the input, the
        // customer branch after.
        if ((activity.trType == 2 & isChecked) || (isChecked == false & activity.trType == 1)) {
            activity.trNameHeader.setText(activity.getString(R.string.supp));
            activity.refreshSuggestions();
            activity.reloadItems();
            activity.trNameInput.setText(null);
        } else {
            activity.trNameHeader.setText(activity.getString(R.string.cus));
            activity.refreshSuggestions();
            activity.trNameInput.setText(null);
            activity.reloadItems();
        }
    }

}
