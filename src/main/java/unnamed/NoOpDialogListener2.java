/*
 * Dialog button listener that takes no action on any click; it only holds the HostFragment it was
 * created with.
 */
package unnamed;

import android.content.DialogInterface;

public class NoOpDialogListener2 implements DialogInterface.OnClickListener {

    public final HostFragment owner;

    public  NoOpDialogListener2(HostFragment fragment) {

        owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
