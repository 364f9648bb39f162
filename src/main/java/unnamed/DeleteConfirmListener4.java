/*
 * Deletes one count on the Invs3 screen. The id is read from idView at click time, executeSqlPair
 * removes the bill_transactions2 lines and then the bills2 row, and refresh reloads the list.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Invs3;

/**
 * "Yes" of the delete question on one count row: its lines, then the count, then a reload.
 */
public class DeleteConfirmListener4 implements DialogInterface.OnClickListener {
    public final Invs3 activity;
    public final TextView idView;

    public DeleteConfirmListener4(Invs3 activity, TextView idView) {
        this.activity = activity;
        this.idView = idView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String id = idView.getText().toString();
        // Uses the same table pair and order as the Offers delete; no exception is caught here.
        activity.dbHelper.executeSqlPair("delete from bill_transactions2 where bill_id=?", new Object[]{id},
                "delete from bills2 where id =?", new Object[]{id});
        activity.refresh();
    }
}
