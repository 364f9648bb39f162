/*
 * Shared delete handler for report screens. The general constructor takes a database helper, a
 * reload action and the row's id view, and subclasses adapt specific reports to it. onClick reads
 * the id, deletes that bills row and its bill_transactions rows, then runs the reload.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Money_Balance_Report;

/**
 * Deletes the bill of the confirmed row with its bill_transactions rows, then reloads the money
 * balances.
 */
public class DeleteConfirmListener11 implements DialogInterface.OnClickListener {
    public final DatabaseHelper helper;
    /**
     * A Runnable, so each report supplies its own loader without this class knowing the report
     * type.
     */
    public final Runnable reload;
    public final TextView idView;
    public final TextView nameView;

    public DeleteConfirmListener11(final Money_Balance_Report report, TextView idView, TextView nameView) {
        this(report.dbHelper, new Runnable() {
            public void run() { report.startLoad(); }
        }, idView, nameView);
    }

    public DeleteConfirmListener11(DatabaseHelper helper, Runnable reload, TextView idView, TextView nameView) {
        this.helper = helper;
        this.reload = reload;
        this.idView = idView;
        this.nameView = nameView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            String id = idView.getText().toString();
            // The bills row goes first; if the second delete throws, the bill is already gone, the
            // catch logs the error and the reload is skipped.
            helper.execSql("delete from bills where id=?", id);
            helper.execSql("delete from bill_transactions where bill_id=?", id);
            reload.run();
        } catch (Exception e) {
            // Failures are only logged under "delete_err="; the user sees no message and the list
            // is not reloaded.
            Log.d("delete_err=", "" + e.getMessage());
        }
    }
}
