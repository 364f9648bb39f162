/*
 * Loads the report's list view using the query for the report's title and the branch-hide flag,
 * then posts a message with obj "1" to the report's UI handler.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Bills2_Report;

public class ReportUpdateTask implements Runnable {
   public final Bills2_Report report;

   public ReportUpdateTask(Bills2_Report bills2_Report) {
      this.report = bills2_Report;
   }

   @Override
   public void run() {
      this.report.dataManager.loadReport(this.report.listView, this.report.dataManager.getReportQuery(this.report.reportTitle), this.report.shouldHideBranch());
      // The message is sent only after loading returns.
      Message msg = new Message();
      msg.obj = "1";
      this.report.uiHandler.sendMessage(msg);
   }
}
