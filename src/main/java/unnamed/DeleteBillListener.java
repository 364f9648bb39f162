/*
 * On dialog confirmation, deletes a bill row and its bill_transaction rows through the
 * Daily_Doc_Report's dbHelper. It then reloads and sorts the report's rows, resets currentId to 0
 * and refreshes the adapter.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Daily_Doc_Report;

public class DeleteBillListener implements DialogInterface.OnClickListener {
    public final Daily_Doc_Report report;
    public final TextView idView;
    public final TextView billIdView;

    public DeleteBillListener(Daily_Doc_Report report, TextView idView, TextView billIdView) {
        this.report = report;
        this.idView = idView;
        this.billIdView = billIdView;
    }

    // doubles single quotes so the value stays inside the SQL string literal
    private static String escapeSql(CharSequence value) {
        // String.valueOf turns a null value into the text null instead of throwing.
        return String.valueOf(value).replace("'", "''");
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // With a null idView the click does nothing.
            if (idView != null) {
                // Both deletes use the same escaped id text; the bills row and its
                // bill_transaction rows go in one executeBatch call.
                report.dbHelper.executeBatch("delete from bills where id ='" + escapeSql(idView.getText()) + "'",
                        "delete from bill_transaction where bill_id='" + escapeSql(idView.getText()) + "'");
                // The reload query uses billIdView's text, not idView's, and the fetched rows go
                // through sortByDateDesc before the adapter refresh.
                report.sortByDateDesc(report.dbHelper.queryRows(billIdView.getText().toString()));
                report.currentId = 0;
                report.refreshAdapter();
            }
        } catch (Exception e) {
            // Any exception is only logged, and every step after the failing one is skipped.
            Log.d("delete_err=", e.getMessage());
        }
    }
}
