/*
 * Confirm handler that deletes the transaction whose id is shown in a text view, then resets the
 * report's selection and reloads its data.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Report1_item_balance;

public class DeleteTransactionListener6 implements DialogInterface.OnClickListener{

    public final info.zalmenia.inventory.activity.Report1_item_balance activity;
    /**
     * Its text is used as the transaction id in the delete; if the view is null, a click does
     * nothing.
     */
    public final TextView amountView;

    public DeleteTransactionListener6(Report1_item_balance report1_item_balance, TextView amountItem) {
        activity = report1_item_balance;
        amountView = amountItem;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        try {
            if(amountView != null) {

                // Single quotes in the id are doubled so the value stays inside the SQL string
                // literal.
                activity.dataHelper.executeSql("delete from transactions where id='"
                        + String.valueOf(amountView.getText()).replace("'", "''") + "'");
                // The selection is moved back to index 0 before the reload.
                activity.selectedIndex = 0;
                activity.reloadCategories();
            }
        } catch (Exception e) {

            // Any exception from the delete or the reload shows a toast instead of propagating;
            // duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(activity.getApplicationContext(),
                    activity.getString(R.string.sql_error), 1).show();
        }

    }
}
