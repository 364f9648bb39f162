/*
 * Dialog button handler that closes the dialog on click, whatever the button index which is.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogDismissListener2 implements DialogInterface.OnClickListener {
    public final CustomerLedgerFragment2 owner;

    public DialogDismissListener2(CustomerLedgerFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
