/*
 * Sets the report's search mode to 0 and reloads its data. The mode is set first so the reload
 * sees it, and any exception is silently dropped.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bills2_Report;

public class Bills2ReportResetListener implements DialogInterface.OnClickListener {
	public final Bills2_Report report;

	public Bills2ReportResetListener(Bills2_Report report) {
		this.report = report;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			report.searchMode = 0;
			report.reloadData();
		} catch (Exception e) {

		}
	}
}
