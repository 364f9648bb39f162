/*
 * Runnable that reloads the daily document report's rows, then posts a message with obj "0" to the
 * report's handler.
 */
package unnamed;

import info.zalmenia.inventory.activity.Daily_Doc_Report2;

public class ReportRefreshRunnable implements Runnable {
  public final Daily_Doc_Report2 report;

  public ReportRefreshRunnable(Daily_Doc_Report2 report) {
    this.report = report;
  }

  @Override
  public void run() {
    report.loadRows();
    android.os.Message msg = new android.os.Message();
    msg.obj = 0 + "";
    report.handler.sendMessage(msg);
  }
}
