/*
 * Dialog button handler on Report7_profit_loss that deletes the transactions row whose id equals
 * idText's text, then resets lastSelected to 0 and calls refreshSummary. Single quotes are doubled
 * so the id stays inside the SQL literal; a'b becomes 'a''b'. whichButton is not checked. Any
 * exception shows the sql_error toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Report7_profit_loss;

public class DeleteConfirmListener9 implements DialogInterface.OnClickListener {
    public  final Report7_profit_loss activity;
    public final TextView idText;

    public DeleteConfirmListener9(Report7_profit_loss report7_profit_loss,
                                  TextView idText) {
        this.activity = report7_profit_loss;
        this.idText = idText;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        try {
            // A null idText skips both the delete and the refresh.
            if(this.idText != null) {
                activity.repository.executeSql("delete from transactions where id='"
                        + idText.getText().toString().replace("'", "''") + "'");
                activity.lastSelected = 0;
                activity.refreshSummary();
            }
        } catch (Exception e2) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }
    }

}
