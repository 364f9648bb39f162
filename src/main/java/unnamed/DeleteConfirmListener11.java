package unnamed;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Money_Balance_Report;

/**
 * Deletes the bill of the confirmed row with its bill_transaction rows, then reloads the money
 * balances.
 */
public class DeleteConfirmListener11 implements DialogInterface.OnClickListener {
    public final Money_Balance_Report report;
    public final TextView idView;
    public final TextView nameView;

    public DeleteConfirmListener11(Money_Balance_Report report, TextView idView, TextView nameView) {
        this.report = report;
        this.idView = idView;
        this.nameView = nameView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            String id = idView.getText().toString();
            report.dbHelper.execSql("delete from bills where id=?", id);
            report.dbHelper.execSql("delete from bill_transaction where bill_id=?", id);
            report.startLoad();
        } catch (Exception e) {
            Log.d("delete_err=", "" + e.getMessage());
        }
    }
}
