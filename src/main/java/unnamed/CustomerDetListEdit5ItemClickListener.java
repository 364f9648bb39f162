/*
 * Acts on a choice from a list dialog. The first two entries record a cash row or a transfer row
 * for the pending customer, the third exports a document, and the dialog is dismissed on every
 * path.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class CustomerDetListEdit5ItemClickListener implements AdapterView.OnItemClickListener {
	public final Customer_Det_List_edit5 listEdit;
	public final Dialog dialog;

	public CustomerDetListEdit5ItemClickListener(Customer_Det_List_edit5 listEdit, Dialog dialog) {
		this.listEdit = listEdit;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Looked up on every click from the pending customer id and the currency field's text,
		// even for entries that never use it.
		Item item = listEdit.helper.lookupItem(listEdit.pendingCusId, listEdit.currencyView.getText().toString());

		// Entry 0 sets spareCode 4 and entry 1 sets 3. With a pending path of at least three
		// characters the row is inserted directly; a null or shorter path shows the customer
		// dialog instead.
		if (position == 0) {
			listEdit.spareCode = 4;
			if (listEdit.pendingPdfPath != null && listEdit.pendingPdfPath.length() >= 3) {
				// Thousands separators are stripped before parsing, so an amount text of "1,250.5"
				// becomes 1250.5.
				listEdit.helper.insertCashRow(listEdit.pendingPdfPath, listEdit.helper.buildRecord(item, listEdit.pendingCusId, Double.parseDouble(item.getAmountText().replaceAll(",", ""))));
				dialog.dismiss();
				return;
			}
			String name = Customer_Det_List_edit5.getSelectedName(listEdit);
			listEdit.showCustomerDialog(name, listEdit.pendingCusId, listEdit.pendingPdfPath, listEdit.pendingGroup);
			dialog.dismiss();
			return;
		} else if (position == 1) {
			listEdit.spareCode = 3;

			if (listEdit.pendingPdfPath != null && listEdit.pendingPdfPath.length() >= 3) {
				listEdit.helper.insertTransferRow(listEdit.pendingPdfPath, listEdit.helper.buildRecord(item, listEdit.pendingCusId, Double.parseDouble(item.getAmountText().replaceAll(",", ""))));
				dialog.dismiss();
				return;
			}
			String name = Customer_Det_List_edit5.getSelectedName(listEdit);
			listEdit.showCustomerDialog(name, listEdit.pendingCusId, listEdit.pendingPdfPath, listEdit.pendingGroup);
			dialog.dismiss();
			return;
		} else if (position == 2) {
			listEdit.exportDocument(2);
		}
		// Any position other than 0 to 2 only dismisses the dialog.
		dialog.dismiss();
	}
}
