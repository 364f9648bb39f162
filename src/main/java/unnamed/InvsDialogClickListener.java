/*
 * Dialog button handler holding an Invs3 activity reference; its click runs no code, so the button
 * does nothing beyond the dialog's own handling.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Invs3;

public class InvsDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public InvsDialogClickListener(Invs3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // nothing to do.
    }

    public final Invs3 activity;
}
