/*
 * Confirm-button handler that deletes the tr_p_temps rows whose no_ matches the given TextView,
 * then refreshes the activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class CustomerDeleteClickListener implements DialogInterface.OnClickListener {
    public final Customer_Det_List_edit5 activity;
    public final TextView textView;

    public CustomerDeleteClickListener(Customer_Det_List_edit5 activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        try {
            // A null TextView means nothing is deleted and no refresh happens.
            if (textView != null) {
                // Single quotes are doubled so text containing a quote stays inside the SQL string
                // literal.
                activity.db.execSql("delete from tr_p_temps  where no_=  '"
                        + textView.getText().toString().replace("'", "''") + "'");
                // Flag is set before refreshList(2) and updateTotals so both run after it changes;
                // any failure in this block shows the sql_error toast instead.
                activity.reloadFlag = 1;
                activity.refreshList(2);
                activity.updateTotals();
            }
        } catch (Exception ex) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }
    }
}
