/*
 * Starts Google_drive_list with the same extras as DriveConfirmYesListener, but through
 * startActivityForResult with request code 1, so the pager activity's onActivityResult gets code 1
 * when that screen finishes.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;
import info.zalmenia.inventory.activity.Google_drive_list;

/**
 * Backs the database up to Google Drive now (bk_flag "1", a new file name).
 */
public class DriveYesListener implements DialogInterface.OnClickListener {
    public final FragmentStatePagerSupport_Main activity;

    public DriveYesListener(FragmentStatePagerSupport_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, Google_drive_list.class);
        intent.putExtra("bk_flag", "1");
        intent.putExtra("auto_filename", "");
        activity.startActivityForResult(intent, 1);
    }
}
