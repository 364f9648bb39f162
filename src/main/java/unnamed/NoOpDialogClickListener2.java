/*
 * Dialog button listener whose click does nothing; it keeps a reference to its host but never
 * reads it.
 */
package unnamed;

import android.content.DialogInterface;

public class NoOpDialogClickListener2 implements DialogInterface.OnClickListener {
    public final AlertDialogHost owner;

    public NoOpDialogClickListener2(AlertDialogHost host) {
        this.owner = host;
    }

    // Does nothing; the dialog just closes.
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
