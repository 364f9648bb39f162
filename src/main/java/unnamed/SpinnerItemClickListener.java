package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Customer_Det_List_edit3;

/**
 * Handles a pick from a list dialog. On the item header field, the last entry opens a new-customer
 * dialog and any other entry fills in its text. The dialog closes in every case.
 */
public class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
	public final Customer_Det_List_edit3 owner;
	public final TextView view;
	public final ArrayAdapter adapter;
	public final Dialog dialog;
	public SpinnerItemClickListener(Customer_Det_List_edit3 owner, TextView view, ArrayAdapter adapter, Dialog dialog) {
		this.owner = owner;
		this.view = view;
		this.adapter = adapter;
		this.dialog = dialog;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (this.view.getId() == owner.itemAddHeader.getId()) {
			// With 5 entries, position 4 is the last one and opens the edit dialog with id "0".
			// The dialog is given the account name for "0" and setting "211"; positions 0 to 3
			// fill the field.
			if ((position == adapter.getCount() - 1)) {
				owner.showEditCustomerDialog("0", "", "",
						owner.dbHelper.getAccountName("0"), "",
						owner.dbHelper.getSetting("211"));
			} else {
				this.view.setText(parent.getItemAtPosition(position).toString());
			}
		}
		dialog.dismiss();
	}
}
