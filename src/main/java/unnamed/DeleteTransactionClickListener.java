/*
 * Dialog button handler that deletes the transactions row whose id equals the given text view's
 * text, then resets the activity's pending value and rebuilds its menu list.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Reports_list;

public class DeleteTransactionClickListener implements DialogInterface.OnClickListener {
    public final TextView view;
    public final Reports_list activity;

    public DeleteTransactionClickListener(Reports_list activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // With no view nothing is deleted and the list is left as it is.
            if (view != null) {
                // Single quotes in the id are doubled so they stay inside the SQL string literal,
                // for example O'B becomes O''B.
                activity.dbHelper.executeSql("delete from transactions where id='"
                        + view.getText().toString().replace("'", "''") + "'");
                activity.pendingValue = 0;
                activity.setupMenuList();
            }
        } catch (Exception e) {
            // A failure in the delete or the rebuild shows a long sql_error toast instead of
            // propagating.
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }
    }
}
