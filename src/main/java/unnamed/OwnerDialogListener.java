/*
 * Dialog button listener holding the DailyDocActionModeCallback that created it; onClick uses
 * neither the dialog nor the button index.
 */
package unnamed;

import android.content.DialogInterface;

public class OwnerDialogListener implements DialogInterface.OnClickListener {

    public final DailyDocActionModeCallback owner;

    public OwnerDialogListener(DailyDocActionModeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
