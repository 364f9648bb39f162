/*
 * A dialog button handler whose onClick is empty, so a press runs no code of its own; the
 * AlertOwner is stored but unused.
 */
package unnamed;

import android.content.DialogInterface;

public class EmptyOwnerDialogListener implements DialogInterface.OnClickListener {
    public final AlertOwner owner;

    public EmptyOwnerDialogListener(AlertOwner alertOwner) {
        this.owner = alertOwner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
