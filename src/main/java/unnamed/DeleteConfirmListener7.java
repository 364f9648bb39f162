package unnamed;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Revaluation_Currency_Report;

/**
 * Deletes the bill of the confirmed row with its bill_transaction rows, then reloads the
 * revaluation report.
 */
public class DeleteConfirmListener7 implements DialogInterface.OnClickListener {
    public final Revaluation_Currency_Report report;
    public final TextView idView;
    public final TextView nameView;

    public DeleteConfirmListener7(Revaluation_Currency_Report report, TextView idView, TextView nameView) {
        this.report = report;
        this.idView = idView;
        this.nameView = nameView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            String id = idView.getText().toString();
            report.myDbHelper.execSql("delete from bills where id=?", id);
            report.myDbHelper.execSql("delete from bill_transaction where bill_id=?", id);
            report.reloadData();
        } catch (Exception e) {
            Log.d("delete_err=", "" + e.getMessage());
        }
    }
}
