/*
 * Reacts to a dialog button by passing the stored file name to switchDatabase on the activity's
 * preferences object.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

/**
 * Shares the backup file named in the auto-backup notification.
 */
public class BackupShareFileListener implements DialogInterface.OnClickListener {
    public final FragmentStatePagerSupport_Main activity;
    public final String fileName;

    public BackupShareFileListener(FragmentStatePagerSupport_Main activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The file name comes from the constructor; which button was pressed is not checked.
        FragmentStatePagerSupport_Main.getPreferences(activity).switchDatabase(fileName);
    }
}
