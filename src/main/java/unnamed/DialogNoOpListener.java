/*
 * Dialog button listener held by a date fragment; onClick does nothing, so a press runs no action
 * of its own.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogNoOpListener implements DialogInterface.OnClickListener {
    public final DateFragment owner;

    public DialogNoOpListener(DateFragment dateFragment) {
        owner = dateFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
