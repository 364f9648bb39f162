package unnamed;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Balance_Sheet_Report;

/**
 * Deletes the bill of the confirmed row with its bill_transaction rows, then reloads the
 * balance sheet.
 */
public class DeleteItemListener2 implements DialogInterface.OnClickListener {
    public final Balance_Sheet_Report report;
    public final TextView idView;
    public final TextView nameView;

    public DeleteItemListener2(Balance_Sheet_Report report, TextView idView, TextView nameView) {
        this.report = report;
        this.idView = idView;
        this.nameView = nameView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            String id = idView.getText().toString();
            report.dataHelper.execSql("delete from bills where id=?", id);
            report.dataHelper.execSql("delete from bill_transaction where bill_id=?", id);
            report.loadData();
        } catch (Exception e) {
            Log.d("delete_err=", "" + e.getMessage());
        }
    }
}
