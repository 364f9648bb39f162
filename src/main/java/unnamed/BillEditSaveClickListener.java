/*
 * Dialog button handler that runs Bill_edit.saveBill and, if it throws any exception, shows the
 * activity's sql_error string as a toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bill_edit;

public class BillEditSaveClickListener implements DialogInterface.OnClickListener {
    public final Bill_edit activity;

    public BillEditSaveClickListener(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try { activity.saveBill(); } catch (Exception e) {
            // The literal 1 is the duration argument, equal to Toast.LENGTH_LONG.
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.sql_error), 1).show(); }
    }
}
