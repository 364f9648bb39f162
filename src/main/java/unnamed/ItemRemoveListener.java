package unnamed;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Trail_Balance_Report;

/**
 * Deletes the bill of the confirmed row with its bill_transaction rows, then reloads the trial
 * balance.
 */
public class ItemRemoveListener implements DialogInterface.OnClickListener {
    public final Trail_Balance_Report report;
    public final TextView idView;
    public final TextView nameView;

    public ItemRemoveListener(Trail_Balance_Report report, TextView idView, TextView nameView) {
        this.report = report;
        this.idView = idView;
        this.nameView = nameView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            String id = idView.getText().toString();
            report.dao.execSql("delete from bills where id=?", id);
            report.dao.execSql("delete from bill_transaction where bill_id=?", id);
            report.loadDataAsync();
        } catch (Exception e) {
            Log.d("delete_err=", "" + e.getMessage());
        }
    }
}
