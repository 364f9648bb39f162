/*
 * Leaves the download task's list activity for the main screen: it starts
 * FragmentStatePagerSupport_Main from listActivity, then finishes listActivity so Back does not
 * return to it.
 */
package unnamed;

import android.content.Intent;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;
import info.zalmenia.inventory.activity.Google_drive_list;

public class LaunchMainRunnable implements Runnable {
    public final Google_drive_list.DownloadTask baseClassImportTask;

    public LaunchMainRunnable(Google_drive_list.DownloadTask baseClassImportTask) {
        this.baseClassImportTask = baseClassImportTask;
    }

    @Override
    public void run() {
        Intent intent = new Intent(baseClassImportTask.listActivity,
                FragmentStatePagerSupport_Main.class);
        baseClassImportTask.listActivity.startActivity(intent);
        baseClassImportTask.listActivity.finish();
    }

}
