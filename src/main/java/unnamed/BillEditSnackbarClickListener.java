/*
 * Handles the snackbar's action click by dismissing the snackbar first and only then asking the
 * Bill_edit screen to finish editing.
 */
package unnamed;

import android.support.design.widget.Snackbar;
import android.view.View;

import info.zalmenia.inventory.activity.Bill_edit;

public class BillEditSnackbarClickListener implements View.OnClickListener {
	public final Bill_edit billEdit;
	public final Snackbar snackbar;

	public BillEditSnackbarClickListener(Bill_edit billEdit, Snackbar snackbar) {
		this.billEdit = billEdit;
		this.snackbar = snackbar;
	}

	@Override
	public void onClick(View v) {
		snackbar.dismiss();
		billEdit.finishEditing();
	}
}
