/*
 * Dialog click listener that deletes the tr_p_temps rows whose no_ equals the text in textView,
 * with single quotes doubled, then raises the activity's dirty and currencyChanged flags and calls
 * reloadItems(2).
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class TempDeleteClickListener implements DialogInterface.OnClickListener {
    public final Customer_Det_List_edit4 activity;
    public final TextView textView;

    public TempDeleteClickListener(Customer_Det_List_edit4 activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        try {
            // With a null textView the click does nothing.
            if (textView != null) {
                activity.helper.execSql("delete from tr_p_temps  where no_=  '" + textView.getText().toString().replace("'", "''") + "'");
                // Marks the data as changed before reloading the rows.
                activity.dirty = 1;
                activity.currencyChanged = 1;
                activity.reloadItems(2);
            }
        } catch (Exception e) {
            // Reached when the delete or the reload throws; flags set before a failing reload stay
            // set.
            Toast.makeText(activity.getApplicationContext(),
                    activity.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }
    }
}
