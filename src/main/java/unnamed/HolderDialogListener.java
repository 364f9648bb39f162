/*
 * Keeps the DialogOwner passed in as a public field. Clicks are accepted, but onClick runs no
 * code.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Dialog button listener that does nothing.
 */
public class HolderDialogListener implements android.content.DialogInterface.OnClickListener {

    public final DialogOwner holder;

    public HolderDialogListener(DialogOwner owner) {
        this.holder = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {
    }
}
