/*
 * No button of CustomerLedgerFragment's confirmation prompt. It records false through
 * setDialogConfirmed, then sends one empty message to the handler the prompt was given.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

/** No to a confirm prompt: the answer is recorded as refused, then the nested wait ends. */
public class ConfirmNoListener implements DialogInterface.OnClickListener {
    public final CustomerLedgerFragment ledger;
    public final Handler handler;

    public ConfirmNoListener(CustomerLedgerFragment ledger, Handler handler) {
        this.ledger = ledger;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CustomerLedgerFragment.setDialogConfirmed(ledger, false);
        // The flag is set before the message is sent, so the answer is already in place when the
        // waiting code resumes.
        handler.sendMessage(handler.obtainMessage());
    }
}
