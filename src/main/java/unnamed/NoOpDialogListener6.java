/*
 * Dialog button handler whose click does nothing; the Info_edit2 activity it receives is not used.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Info_edit2;

public class NoOpDialogListener6 implements DialogInterface.OnClickListener {
    public final Info_edit2 activity;

    public NoOpDialogListener6(Info_edit2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
