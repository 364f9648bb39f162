/*
 * When the dialog button is pressed, saves the bill on the move screen by calling saveBill with a
 * fixed first argument of 2 and the screen's current trType.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bill_move;

public class BillMoveListener implements android.content.DialogInterface.OnClickListener {
    public final Bill_move billMove;

    public BillMoveListener(Bill_move billMove) {
        this.billMove = billMove;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            billMove.saveBill(2, billMove.trType);
        } catch (Exception e) {
            // A failure shows the localized SQL error string as a long toast, and the save is not
            // retried.
            Toast.makeText(
                billMove.getApplicationContext(),
                billMove.getString(R.string.sql_error),
                Toast.LENGTH_LONG
            ).show();
        }
    }
}
