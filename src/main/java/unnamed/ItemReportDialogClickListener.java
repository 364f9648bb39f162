/*
 * Applies the dialog's date range to the report fragment: it sets searchType to 1, copies both
 * dates and starts a load.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

public class ItemReportDialogClickListener implements View.OnClickListener {
	public final ItemReportFragment fragment;
	public final AlertDialog dialog;

	public ItemReportDialogClickListener(ItemReportFragment fragment, AlertDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		try {
			fragment.searchType = 1;
			// A null text becomes an empty string, so fromDateValue and toDateValue are never left
			// null.
			if (fragment.inputFromDate_tmp.getText() == null) {
				fragment.fromDateValue = "";
			} else {
				fragment.fromDateValue = fragment.inputFromDate_tmp.getText().toString();
			}

			if (fragment.inputToDate_tmp.getText() == null) {
				fragment.toDateValue = "";
			} else {
				fragment.toDateValue = fragment.inputToDate_tmp.getText().toString();
			}

			fragment.startLoad();
		} catch (Exception localException) {
		}

		// This sits outside the try, so the dialog closes even when the load throws.
		dialog.dismiss();
	}
}
