/*
 * Dialog click listener that stores an Info_edit activity but performs no action when a button is
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Info_edit;

public class InfoEditDialogClickListener3 implements DialogInterface.OnClickListener {
    public final Info_edit activity;

    public InfoEditDialogClickListener3(Info_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
