/*
 * Dialog listener tied to a BillEditActionModeCallback that does nothing on click, leaving only
 * the dialog's default behaviour.
 */
package unnamed;

import android.content.DialogInterface;

public class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public final BillEditActionModeCallback owner;
    public EmptyDialogClickListener (BillEditActionModeCallback owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
