/*
 * Dialog handler that deletes the bill whose id is shown in a text view, together with its
 * bill_transaction rows, then reloads the report.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Revenue_item_Report_Det;

public class RevenueDeleteListener implements DialogInterface.OnClickListener {
  public final Revenue_item_Report_Det report;
  public final TextView idView;
  public final TextView nameView;

  public RevenueDeleteListener(Revenue_item_Report_Det report, TextView idView, TextView nameView) {
    this.report = report;
    this.idView = idView;
    this.nameView = nameView;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    try {

      if (idView != null) {
        // The same id, with single quotes doubled to stay inside the quoted literals, keys both
        // statements: bills by id and bill_transaction by bill_id.
        report.reportDb.executeBoth("delete from bills where id ='" + idView.getText().toString().replace("'", "''") + "'",
          "delete from bill_transaction where bill_id='" + idView.getText().toString().replace("'", "''") + "'");

        // Re-sorts the shown rows by name, then resets the count to 0 before the reload.
        report.sortByName(report.rows);

        report.count = 0;
        report.loadData();
      }
    } catch (Exception e) {
      // A failure is only written to the debug log; no message reaches the user.
      Log.d("delete_err=", e.getMessage());
    }
  }
}
