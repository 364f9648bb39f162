/*
 * Dialog button listener that clears the report's advanced search flag, dismisses the dialog and
 * reloads the report with loadReport; any exception from these steps is ignored.
 */
package unnamed;

import info.zalmenia.inventory.activity.Daily_Trans_Report2;

public class ReportResetDialogListener implements android.content.DialogInterface.OnClickListener {
  public final Daily_Trans_Report2 report;

  public ReportResetDialogListener(Daily_Trans_Report2 report) {
    this.report = report;
  }

  @Override
  public void onClick(android.content.DialogInterface dialog, int which) {
    try {
      report.advSearchActive = 0;
      dialog.dismiss();
      report.loadReport(false, "");
    } catch (Exception ignored) {
    }
  }
}
