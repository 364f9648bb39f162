/*
 * Item-click listener for a list shown in a dialog: it copies the chosen item's string form into
 * an auto-complete field, then closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.old.BranchList_edit;

public class BranchItemClickListener implements AdapterView.OnItemClickListener {
	public final Dialog dialog;
	public final BranchList_edit branchList;
	public final AutoCompleteTextView textView;

	public BranchItemClickListener(final BranchList_edit branchList_edit,
			final AutoCompleteTextView autoCompleteTextView, final Dialog dialog) {
		this.branchList = branchList_edit;
		this.textView = autoCompleteTextView;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(final AdapterView<?> adapterView, final View view,
			final int n, final long n2) {
		// The text comes from the adapter view's item at the clicked position, through toString,
		// not from the row view that was tapped.
		this.textView.setText(adapterView.getItemAtPosition(n)
				.toString());
		this.dialog.dismiss();
	}
}
