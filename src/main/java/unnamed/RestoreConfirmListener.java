/*
 * Dialog button listener that ignores which button fired and always calls downloadBackup on the
 * Google_drive_list activity, so it belongs only on the confirming button.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Google_drive_list;

/**
 * "OK" on the restore question downloads the selected Drive backup and restores it.
 */
public class RestoreConfirmListener implements DialogInterface.OnClickListener {
    public final Google_drive_list activity;

    public RestoreConfirmListener(Google_drive_list activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.downloadBackup();
    }
}
