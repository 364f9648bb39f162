/*
 * Dialog click handler that does nothing itself, so the dialog's own default handling of the click
 * is all that happens.
 */
package unnamed;

import android.content.DialogInterface;

public class ZsaNoOpDialogListener implements DialogInterface.OnClickListener {
    public final DatabaseHelper presenter;

    public ZsaNoOpDialogListener(DatabaseHelper presenter){
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // no op
    }
}
