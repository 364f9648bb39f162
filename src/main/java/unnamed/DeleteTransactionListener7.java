/*
 * Dialog click handler that deletes the transactions row whose id is the TextView's text, then
 * sets the activity's selectedIndex to 0 and reloads its categories. Any exception in these steps
 * is caught and shown as a long toast with the sql_error string.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Report1_item_balance2;

public class DeleteTransactionListener7 implements DialogInterface.OnClickListener {
    public final TextView view;
    public final Report1_item_balance2 activity;

    public DeleteTransactionListener7(Report1_item_balance2 activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try{
            // A null view skips the delete, the reset and the reload together.
            if(view != null)
            {

                // Each single quote in the id is doubled before it goes between quotes; for
                // example, 12'3 is written as '12''3'.
                activity.dataHelper.executeSql("delete from transactions where id='"+view.getText().toString().replace("'", "''")+"'");
                activity.selectedIndex = 0;
                activity.reloadCategories();

            }
        }catch(Exception ex)
        {
            Toast.makeText(activity.getApplicationContext(),
                    activity.getString(R.string.sql_error), Toast.LENGTH_LONG).show();

        }
    }
}
