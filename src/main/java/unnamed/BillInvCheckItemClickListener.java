/*
 * Fills the branch field with the tapped suggestion, closes the suggestion list and starts the
 * reconciliation search.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Bill_inv_check;

/**
 * Picking a branch name runs the reconciliation search for it.
 */
public class BillInvCheckItemClickListener implements AdapterView.OnItemClickListener {
    public final Bill_inv_check activity;

    public BillInvCheckItemClickListener(Bill_inv_check activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses the adapter item's toString as the branch name.
        activity.nameInput.setText(parent.getItemAtPosition(position).toString());
        activity.nameInput.dismissDropDown();
        // Runs after the dropdown is closed and the text is set, so the search reads the chosen
        // name.
        activity.search_inv(view);
    }
}
