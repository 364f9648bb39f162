package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bills2_Report;

/**
 * Click handler that passes the clicked view to the sort action of its Bills2_Report; any
 * exception is caught and dropped.
 */
public class ReportClickListener implements View.OnClickListener {
	public final Bills2_Report report;

	public ReportClickListener(Bills2_Report report) {
		this.report = report;
	}

	@Override
	public void onClick(View v) {
		try {
			Bills2_Report.onSortClick(report, v);
		} catch (Exception e) {}
	}
}
