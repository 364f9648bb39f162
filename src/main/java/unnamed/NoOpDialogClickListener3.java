/*
 * Dialog button listener that holds an Info_edit2 activity but does nothing on click, leaving any
 * closing to the dialog itself.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Info_edit2;

public class NoOpDialogClickListener3 implements DialogInterface.OnClickListener {
    public final Info_edit2 infoActivity;

    public NoOpDialogClickListener3(Info_edit2 activity) {
        this.infoActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) { }
}
