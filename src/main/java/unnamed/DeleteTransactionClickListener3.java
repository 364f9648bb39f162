/*
 * Deletes one transaction when a dialog button is pressed. The id is read from idView, then the
 * activity's picker index is reset to 0 and the activity is refreshed.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.supp_balance_det;

public class DeleteTransactionClickListener3
    implements DialogInterface.OnClickListener
{

    public final supp_balance_det activity;
    public final TextView idView;

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        try
        {
            if(idView!=null)
            {
              // The id is put in a quoted SQL literal with its single quotes doubled. A null
              // idView deletes nothing and skips the refresh.
              activity.dbManager.execSql("delete from transactions where id='" + idView.getText().toString().replace("'", "''") + "'");
              activity.pickerIndex = 0;
              activity.refresh();
            }
            
            return;
        }
        catch(Exception exception)
        {
            // A failure in either the delete or the refresh shows the sql_error text as a long
            // toast (duration 1).
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.sql_error), 1).show();
            return;
        }
    }

    public DeleteTransactionClickListener3(supp_balance_det supp_balance_det1, TextView textview)
    {
        activity = supp_balance_det1;
        idView = textview;
    }
}
