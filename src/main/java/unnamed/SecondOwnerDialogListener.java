/*
 * Dialog button listener holding the DialogOwner that created it; onClick uses neither the dialog
 * nor the button index.
 */
package unnamed;

import android.content.DialogInterface;

public class SecondOwnerDialogListener implements DialogInterface.OnClickListener {

    public final DialogOwner owner;

    public SecondOwnerDialogListener(DialogOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
