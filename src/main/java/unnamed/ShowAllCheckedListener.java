/*
 * Switches Report4_purchases between an unfiltered list and its normal filtered reload as the
 * show-all box is ticked or unticked.
 */
package unnamed;

import android.widget.CompoundButton;

import info.zalmenia.inventory.activity.Report4_purchases;

/** "Show all" lists every line of the bill type with no filter; unticked, the filter fields apply again. */
public class ShowAllCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Report4_purchases activity;

    public ShowAllCheckedListener(Report4_purchases activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            // Loads straight from dao with fixed arguments and hands the rows to populateItems,
            // bypassing reloadItems.
            activity.populateItems(activity.dao.getTransactions(activity.trType, 0, "%", "%", "%"));
        } else {
            activity.reloadItems();
        }
    }
}
