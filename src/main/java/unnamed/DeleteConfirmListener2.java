/*
 * Deletes a single transactions row by the id shown in idView, then reloads. The
 * Report9_expenses_balance_daily constructor supplies that screen's dataManager and reloadData,
 * and subclasses reuse the general constructor. Unlike the bill deletes, only one table is
 * touched.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Report9_expenses_balance_daily;

/** "Yes" of the delete prompt: removes the entry whose id is shown in idView and reloads the list. */
public class DeleteConfirmListener2 implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final DatabaseHelper helper;
    public final Runnable reload;
    public final TextView idView;

    public DeleteConfirmListener2(final Report9_expenses_balance_daily activity, TextView idView) {
        this(activity, activity.dataManager, new Runnable() {
            public void run() { activity.reloadData(); }
        }, idView);
    }

    public DeleteConfirmListener2(Activity activity, DatabaseHelper helper, Runnable reload, TextView idView) {
        this.activity = activity;
        this.helper = helper;
        this.reload = reload;
        this.idView = idView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // A null idView makes the click do nothing.
            if (idView != null) {
                String id = idView.getText().toString();
                helper.execSql("delete from transactions where id=?", new Object[]{id});
                reload.run();
            }
        } catch (Exception e) {
            // Any failure, including one thrown by the reload, shows the sql_error string as a
            // long toast.
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }
    }
}
