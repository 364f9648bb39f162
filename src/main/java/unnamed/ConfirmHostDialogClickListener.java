/*
 * Dialog button handler that keeps a ConfirmHost reference; pressing the button runs no code of
 * its own, so only the dialog's standard button handling applies.
 */
package unnamed;

import android.content.DialogInterface;

public class ConfirmHostDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public ConfirmHostDialogClickListener(ConfirmHost listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // nothing to do.
    }

    public final ConfirmHost listener;
}
