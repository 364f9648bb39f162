/*
 * Dialog button listener tied to an Info_edit activity; its click handler does nothing, so the
 * button has no action of its own.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Info_edit;

public class InfoEditClickListener3 implements DialogInterface.OnClickListener {
    public final Info_edit activity;

    public InfoEditClickListener3(Info_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
