/*
 * Dialog click listener for an Info_edit3 screen whose handler is empty, so its button triggers no
 * code of its own.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Info_edit3;

public class InfoDialogCancelListener implements DialogInterface.OnClickListener {
    public final Info_edit3 activity;

    public InfoDialogCancelListener(Info_edit3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {}
}
