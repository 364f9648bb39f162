/*
 * Dialog button handler that deletes the transaction whose id is shown in a text view, then resets
 * the report's selection and reloads its list.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Report6_expenses;

public class DeleteTransactionListener5 implements DialogInterface.OnClickListener{
    public final Report6_expenses reportActivity;
    public final TextView textView;

    public DeleteTransactionListener5(Report6_expenses reportActivity, TextView textView){
        this.reportActivity = reportActivity;
        this.textView = textView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // With no id view nothing is deleted and the list is not refreshed.
            if (textView != null) {
                // quotes are doubled so the id cannot end the SQL string literal
                reportActivity.repository.execute("delete from transactions where id='" + textView.getText().toString().replace("'", "''") + "'");
                reportActivity.lastSelected = 0;
                reportActivity.refreshList();
            }
        } catch (Exception sql) {
            // Any failure in the delete or the refresh shows a long toast with the sql_error
            // string instead of propagating.
            Toast.makeText(reportActivity.getApplicationContext(), reportActivity.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }
    }
}
