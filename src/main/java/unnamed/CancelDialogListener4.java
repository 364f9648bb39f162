/*
 * Dialog button handler whose click does nothing, leaving only the dialog's own dismissal.
 */
package unnamed;

import android.content.DialogInterface;

public class CancelDialogListener4 implements DialogInterface.OnClickListener {
    public final ActivityHost host;

    public CancelDialogListener4(ActivityHost host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
