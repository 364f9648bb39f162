/*
 * Deletes a bill and its transaction rows when the user confirms a dialog, then reloads, re-sorts
 * and re-selects the report's transaction list and refreshes its account label. The id used for
 * the deletes is read from one text view, while the reload uses the id shown in another.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Daily_Trans_Report2;

public class BillDeleteDialogListener implements DialogInterface.OnClickListener {
   public final Daily_Trans_Report2 report;
   public final TextView deleteIdView;
   public final TextView billIdView;

   public BillDeleteDialogListener(Daily_Trans_Report2 report, TextView deleteIdView, TextView billIdView) {
      this.report = report;
      this.deleteIdView = deleteIdView;
      this.billIdView = billIdView;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      try {
         // Without this view nothing is deleted and nothing is refreshed.
         if (this.deleteIdView != null) {
            DatabaseHelper helper = this.report.helper;
            // Doubling single quotes keeps the id inside the quoted SQL literal; for example 12'3
            // becomes 12''3.
            String billId = this.deleteIdView.getText().toString().replace("'", "''");
            String deleteBillSql = "delete from bills where id ='" + billId + "'";
            String deleteTransactionsSql = "delete from bill_transaction where bill_id='" + billId + "'";
            // The bill row statement is passed first and its transactions second, both in one
            // helper call.
            helper.execSqlPair(deleteBillSql, deleteTransactionsSql);
            // The reload runs after the deletes, so the list reflects them; the rows are sorted by
            // date, newest first.
            this.report.sortByDateDesc(this.report.helper.getTransactionsFor(this.billIdView.getText().toString()));
            // The selection is reset to index 0 after the list is replaced.
            Daily_Trans_Report2.setSelectedIndex(this.report, 0);
            Daily_Trans_Report2.refreshAccountLabel(this.report);
         }
      } catch (Exception e) {
         // Any failure in the deletes or the refresh is only logged under the tag delete_err=.
         Log.d("delete_err=", e.getMessage());
      }
   }
}
