/*
 * Dialog button handler whose click runs no code; the owning fragment is only held.
 */
package unnamed;

import android.content.DialogInterface;

public class EmptyDialogListener implements DialogInterface.OnClickListener {
    public final CustomerLedgerFragment owner;

    public EmptyDialogListener(CustomerLedgerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
