package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Balance_Sheet_Report;

/**
 * Dialog click listener bound to a Balance_Sheet_Report screen; its onClick body is empty and the
 * stored owner is not read.
 */
public class ReportDialogListener implements DialogInterface.OnClickListener {
	public final Balance_Sheet_Report owner;
	public ReportDialogListener(Balance_Sheet_Report owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {}
}
