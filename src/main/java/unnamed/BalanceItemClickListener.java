/*
 * Item-click handler that writes the clicked adapter item's toString() into the auto-complete view
 * given as itemName, replacing its text.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

public class BalanceItemClickListener implements AdapterView.OnItemClickListener {

    public final CustomerLedgerFragment owner;
    public final AutoCompleteTextView view;

    public BalanceItemClickListener(CustomerLedgerFragment owner, AutoCompleteTextView itemName) {
        this.owner = owner;
        this.view = itemName;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v,
                            int position, long id) {
        // The item is read from the parent by position; the row view and id are not used.
        view.setText(parent.getItemAtPosition(position).toString());
    }
}
