/*
 * Deletes one bill by the id shown in idView and reloads the list. The Revenue_customer_Report
 * constructor feeds its helper and reloadInBackground into the general constructor, which
 * subclasses use for other screens. Transactions are removed before the bill, and any failure
 * shows the sql_error toast.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Revenue_customer_Report;

/** "Yes" of the delete prompt: removes the bill whose id is shown in idView and reloads the list. */
public class DeleteConfirmListener12 implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final DatabaseHelper helper;
    public final Runnable reload;
    public final TextView idView;
    public final TextView nameView;

    public DeleteConfirmListener12(final Revenue_customer_Report activity, TextView idView, TextView nameView) {
        this(activity, activity.dbHelper, new Runnable() {
            public void run() { activity.reloadInBackground(); }
        }, idView, nameView);
    }

    public DeleteConfirmListener12(Activity activity, DatabaseHelper helper, Runnable reload, TextView idView, TextView nameView) {
        this.activity = activity;
        this.helper = helper;
        this.reload = reload;
        this.idView = idView;
        this.nameView = nameView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // With no id view, nothing is deleted and nothing reloads.
            if (idView != null) {
                String id = idView.getText().toString();
                // bill_transactions goes first, then bills; if either delete throws, the toast
                // shows and the reload does not run.
                helper.execSql("delete from bill_transactions where bill_id=?", new Object[]{id});
                helper.execSql("delete from bills where id=?", new Object[]{id});
                reload.run();
            }
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }
    }
}
