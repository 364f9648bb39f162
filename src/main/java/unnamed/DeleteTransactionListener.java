/*
 * Dialog confirm handler that deletes the transaction whose id is shown in the given TextView,
 * resets the activity's selectedDay to 0 and reloads its items.
 */
package unnamed;

import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Report4_purchases;

public class DeleteTransactionListener implements DialogInterface.OnClickListener {

    public final Report4_purchases activity;
    public final TextView idView;

    public DeleteTransactionListener(Report4_purchases activity, TextView idView){
        this.activity = activity;
        this.idView = idView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // A null view skips the delete and the reload entirely.
            if (idView != null) {

                // The id text is quoted with sqlEscapeString before it goes into the delete
                // statement.
                activity.dao.execSql("delete from transactions where id=" + DatabaseUtils.sqlEscapeString(idView.getText().toString()));
                activity.selectedDay = 0;
                activity.reloadItems();

            }
        } catch (Exception ex) {
            // Any exception from the delete or the reload is shown as a toast instead of
            // propagating out of the dialog callback.
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }

    }
}
