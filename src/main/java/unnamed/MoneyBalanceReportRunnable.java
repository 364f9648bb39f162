/*
 * Fills the report's item list from the database for its title and date range, then sends the UI
 * handler a message whose obj is "1".
 */
package unnamed;

import info.zalmenia.inventory.activity.Money_Balance_Report;

public class MoneyBalanceReportRunnable implements Runnable {
	public final Money_Balance_Report report;

	public MoneyBalanceReportRunnable(Money_Balance_Report report) {
		this.report = report;
	}

	@Override
	public void run() {
		this.report.dbHelper.fillBalanceList(this.report.itemList, this.report.dbHelper.buildTitleKey(this.report.reportTitle), this.report.fromDate, this.report.toDate);

		// Sent only after the list has been filled; if the fill throws, no message is sent.
		android.os.Message dbMsg = new android.os.Message();
		dbMsg.obj = "1";
		this.report.uiHandler.sendMessage(dbMsg);
	}
}
