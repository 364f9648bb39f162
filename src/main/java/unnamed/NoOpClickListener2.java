/*
 * Dialog button listener that does nothing, so pressing its button only gets the dialog's standard
 * handling.
 */
package unnamed;

import android.content.DialogInterface;

public class NoOpClickListener2 implements DialogInterface.OnClickListener {
    public final CustomerLedgerFragment2 owner;

    public NoOpClickListener2(CustomerLedgerFragment2 fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
