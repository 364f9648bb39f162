/*
 * Dialog confirm handler that deletes one row from items_temp, keyed by the number shown in a text
 * view, then refreshes the activity's item lists and reloads its filtered contact list.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bill_inv;

public class DeleteItemListener implements DialogInterface.OnClickListener {
    public final Bill_inv activity;
    public final TextView view;

    public DeleteItemListener(Bill_inv activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        try {
            // A null view skips both the delete and every refresh step.
            if (view != null) {
                // delete the item from items_temp; quotes are doubled for SQL
                activity.myDb.execSql("delete from items_temp  where no_=  '"
                        + String.valueOf(view.getText()).replace("'", "''") + "'");

                // The refresh flag is set before the reloads, and loadItemNames runs once before
                // autoSave and again after it.
                activity.refresh_fill = 1;
                activity.loadItemNames();
                activity.autoSave();
                activity.loadItemNames();
                activity.reloadItemSearch();
                activity.setLoading(false);

                // Rebuilds contactList from the current bill id, a fixed "0" argument and the text
                // of the name view.
                activity.contactList = activity.myDb.getTrItemsFiltered(String.valueOf(Bill_inv.getBillId(activity)), "0", Bill_inv.getNameView(activity).getText().toString());

            }
        } catch (Exception ex) {
            // Any failure, in the delete or in a later reload, shows the sql_error toast; steps
            // already done are not undone.
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }
    }
}
