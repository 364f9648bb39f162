/*
 * Handles a pick from the customer list: it copies the chosen item into the name field, loads that
 * customer, moves focus, then refreshes the fields and reloads data.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Customer_Det_List_edit2;

public class CustomerListItemClickListener implements AdapterView.OnItemClickListener {
    public final Customer_Det_List_edit2 activity;

    public CustomerListItemClickListener(Customer_Det_List_edit2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item's toString text is shown here and is then read back as the lookup key for
        // loadCustomer.
        activity.nameField.setText(parent.getItemAtPosition(position).toString());
        activity.loadCustomer(activity.nameField.getText().toString());
        // With the t_name_lock flag set and an amount already typed, focus skips to remarks;
        // otherwise the amount field gets it.
        if (activity.dbHelper.getFlag("t_name_lock", false)
                && activity.amountField.getText() != null
                && activity.amountField.getText().toString().length() > 0) {
            activity.remarksField.requestFocus();
        } else {
            activity.amountField.requestFocus();
        }
        Customer_Det_List_edit2.refreshFields(activity);
        activity.reloadData();
    }
}
