/*
 * On dialog confirmation, deletes the transactions row whose id is shown in a TextView. It then
 * sets the Action_list activity's listPosition to 0 and reloads its titles; any failure shows a
 * toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Action_list;

public class DeleteTransactionListener4 implements DialogInterface.OnClickListener {
    public final Action_list activity;
    public final TextView textView;

    public DeleteTransactionListener4(Action_list activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    // doubles single quotes so the value stays inside the SQL string literal
    private static String escapeSql(CharSequence value) {
        return String.valueOf(value).replace("'", "''");
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (textView != null) {
                // The id text is quoted, so SQL compares the id column against a string literal.
                activity.dao.execute("delete from transactions where id='" + escapeSql(textView.getText()) + "'");
                activity.listPosition = 0;
                activity.loadTitles();
            }
        } catch (Exception e) {
            // An exception from either the delete or the reload shows the sql_error message; if
            // the reload failed, listPosition has already been reset.
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }
    }
}
