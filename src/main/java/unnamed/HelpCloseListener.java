/*
 * Base of the per-screen close listeners, whose subclasses only narrow the owner's constructor
 * type.
 */
package unnamed;

import android.content.DialogInterface;

/** "Close" or "No" of a dialog: the dialog closes and nothing else changes; owner is the screen that asked. */
public class HelpCloseListener implements DialogInterface.OnClickListener {
    public final Object owner;

    public HelpCloseListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is not checked, so any button closes the dialog.
        dialog.dismiss();
    }
}
