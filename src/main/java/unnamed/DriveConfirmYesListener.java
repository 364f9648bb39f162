/*
 * Starts Google_drive_list with bk_flag "1" and an empty auto_filename through plain
 * startActivity, so no result comes back to the pager activity; what follows is up to that screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;
import info.zalmenia.inventory.activity.Google_drive_list;

/**
 * The daily Drive prompt: yes backs the database up to Google Drive now.
 */
public class DriveConfirmYesListener implements DialogInterface.OnClickListener {
    public final FragmentStatePagerSupport_Main activity;

    public DriveConfirmYesListener(FragmentStatePagerSupport_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, Google_drive_list.class);
        intent.putExtra("bk_flag", "1");
        intent.putExtra("auto_filename", "");
        activity.startActivity(intent);
    }
}
