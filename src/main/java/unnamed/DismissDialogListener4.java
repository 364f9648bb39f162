/*
 * Dialog button handler that dismisses the dialog it was pressed in, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

public class DismissDialogListener4 implements DialogInterface.OnClickListener {
    public final FragmentStatePagerSupport_Main mainActivity;

    public DismissDialogListener4(FragmentStatePagerSupport_Main mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }
}
