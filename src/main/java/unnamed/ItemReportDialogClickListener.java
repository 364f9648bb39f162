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
			fragment.searchMode = 1;
			if (fragment.fromDateView.getText() == null) {
				fragment.fromDate = "";
			} else {
				fragment.fromDate = fragment.fromDateView.getText().toString();
			}

			if (fragment.toDateView.getText() == null) {
				fragment.toDate = "";
			} else {
				fragment.toDate = fragment.toDateView.getText().toString();
			}

			fragment.startLoad();
		} catch (Exception localException) {
		}

		dialog.dismiss();
	}
}
