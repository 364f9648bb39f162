/*
 * Dialog button listener whose handler is empty; it keeps the ConfirmDialogHost passed in but
 * never reads it on click.
 */
package unnamed;

import android.content.DialogInterface;

public class OwnerNoOpClickListener implements DialogInterface.OnClickListener {
    public final ConfirmDialogHost owner;

    public OwnerNoOpClickListener(ConfirmDialogHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {

    }
}
