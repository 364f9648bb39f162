/*
 * Loads the customer or supplier picked from the list into the bill, looked up by the text of the
 * picked item.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Bill_edit;

/** A customer or supplier picked for the bill. */
public class PartyItemClickListener implements AdapterView.OnItemClickListener {
    public final Bill_edit activity;

    public PartyItemClickListener(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String name = parent.getItemAtPosition(position).toString();
        activity.loadCustomerInfo(name);
        // Marks the bill as having unsaved changes before the balance is shown.
        activity.unsavedState = 1;
        // Automatic call: shows the party's balance only with pref_print_balance.
        activity.showBalance(0);
    }
}
