/*
 * Dialog button handler that deletes the transaction whose id is shown in a text view, then clears
 * the activity's pending value and reloads its data. Any exception shows a long SQL-error toast
 * instead.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Report9_expenses_balance_daily_det;

public class BalanceDeleteClickListener implements android.content.DialogInterface.OnClickListener {
    public BalanceDeleteClickListener(Report9_expenses_balance_daily_det activity, TextView idView) {
        this.activity = activity;
        this.idView = idView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try{
            // Without an id view the click does nothing.
            if(idView != null){
                // quotes are doubled so the id cannot break out of the SQL literal
                activity.dbHelper.execSql("delete from transactions where id='"+String.valueOf(idView.getText()).replace("'", "''")+"'");
                // Reached only if the delete did not throw; an exception skips both the reset and
                // the reload.
                activity.pendingValue = 0;
                activity.reloadData();
            }
        }
        catch(Exception sqlEx){
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }
    }

    public final Report9_expenses_balance_daily_det activity;
    public final TextView idView;
}
