package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Confirm handler that asks the dialog host's owner to delete its selected items, showing a long
 * "SQL Error." toast if deletion throws any exception.
 */
public class SqlErrorDialogListener2 implements DialogInterface.OnClickListener
{
    
	public final DialogHost activity;
    
	public SqlErrorDialogListener2(DialogHost activity)
    {
        this.activity = activity;
    }
    public void onClick(DialogInterface dialog, int which)
    {
        try
        {
        	activity.owner.deleteSelectedItems();
        }
        catch (Exception ex)
        {
            // The toast uses the application context, so it does not depend on the dialog's
            // window.
            Toast.makeText(activity.owner.getApplicationContext(), "SQL Error." , Toast.LENGTH_LONG).show();
        }
    }
}
