/*
 * Dialog button handler that finishes the Bill_move activity only when its exitRequested flag
 * equals 1. Any other value leaves the activity open after the click.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bill_move;

public class BillMoveDialogListener2 implements DialogInterface.OnClickListener {
    public final Bill_move billMove;

    public BillMoveDialogListener2(Bill_move billMove) {
        this.billMove = billMove;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {

        if (billMove.exitRequested == 1) {
            billMove.finish();
        }
    }
}
