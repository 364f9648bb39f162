/*
 * Empty dialog button handler for an Info_edit2 screen; pressing the button runs no code of its
 * own, and only the dialog's standard handling applies.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Info_edit2;

public class NoOpInfoDialogListener implements DialogInterface.OnClickListener {

    public final Info_edit2 activity;

    public NoOpInfoDialogListener(Info_edit2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
