/*
 * Dialog click handler for Daily_Doc_Report2 that performs no action; the dialog and the pressed
 * button's index are ignored.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Daily_Doc_Report2;

public class DailyDocReport2DialogListener implements DialogInterface.OnClickListener {
	public final Daily_Doc_Report2 report;

	public DailyDocReport2DialogListener(Daily_Doc_Report2 report) {
		this.report = report;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
