/*
 * Dialog button handler that keeps a DialogOwner2 reference, which onClick never reads. A click
 * runs no code.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Empty listener.
 */
public class ClickTargetListener implements DialogInterface.OnClickListener {

    public final DialogOwner2 target;

    public ClickTargetListener(final DialogOwner2 activity) {
        this.target = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Do nothing.
    }
}
