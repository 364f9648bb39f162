/*
 * Dialog click listener that sets pref_drive_AutoNotify to false through the object
 * FragmentStatePagerSupport_Main.getPreferences returns for the activity, then dismisses the
 * dialog whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

public class PrefAutoNotifyDisableListener implements DialogInterface.OnClickListener {
    public final FragmentStatePagerSupport_Main activity;

    public PrefAutoNotifyDisableListener(FragmentStatePagerSupport_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FragmentStatePagerSupport_Main.getPreferences(activity).putBoolean("pref_drive_AutoNotify", false);
        dialog.dismiss();
    }
}
