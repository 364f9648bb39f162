/*
 * When an item is picked from a list shown in a dialog on the Bill_adj screen, this listener
 * copies that item's text into the bound AutoCompleteTextView.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Bill_adj;

public class DropdownItemClickListener5 implements AdapterView.OnItemClickListener {
	public final Bill_adj activity;
	public final AutoCompleteTextView text;
	public final Dialog dialog;
	public DropdownItemClickListener5(Bill_adj activity, AutoCompleteTextView text, Dialog dialog) {
		this.activity = activity;
		this.text = text;
		this.dialog = dialog;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.text.setText(parent.getItemAtPosition(position).toString());
		// The dialog is closed only after the text is set, so the chosen value is in the field
		// when the dialog goes away.
		this.dialog.dismiss();
	}
}
