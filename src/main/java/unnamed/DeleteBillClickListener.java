/*
 * Confirm-button handler that deletes the current bill and its transaction lines through the
 * activity's data manager. It then marks the activity submitted, steps the shared Moves2 list
 * position back by one and leaves the screen. Any failure shows a long "SQL Error." toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import info.zalmenia.inventory.activity.Bill_move;
import info.zalmenia.inventory.activity.Moves2;

public class DeleteBillClickListener implements android.content.DialogInterface.OnClickListener {

    public final Bill_move activity;

    public DeleteBillClickListener(Bill_move activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Transaction rows are removed before the bill row.
            activity.dataManager.execSqlPair("delete from bill_transactions where bill_id='"
                    + activity.trId + "'", "delete from bills where id ='" + activity.trId + "'");

            activity.submitted = true;
            // Steps the shared position back one so it accounts for the removed entry.
            Moves2.listPosition--;
            activity.exitScreen();
        } catch (Exception e) {
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(activity.getApplicationContext(), "SQL Error.", 1).show();
        }
    }
}
