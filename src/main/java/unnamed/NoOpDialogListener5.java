/*
 * Dialog button handler with an empty body; clicking runs no code of its own.
 */
package unnamed;

import android.content.DialogInterface;

public class NoOpDialogListener5 implements DialogInterface.OnClickListener {

    public final BillItemsMultiChoiceListener owner;

    public NoOpDialogListener5(BillItemsMultiChoiceListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
