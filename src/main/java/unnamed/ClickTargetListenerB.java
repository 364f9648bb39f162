/*
 * Dialog button handler that keeps a ClickOwner reference, which onClick never reads. A click runs
 * no code.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Empty listener.
 */
public class ClickTargetListenerB implements DialogInterface.OnClickListener {

    public final ClickOwner target;

    public ClickTargetListenerB(final ClickOwner activity) {
        this.target = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Do nothing.
    }
}
