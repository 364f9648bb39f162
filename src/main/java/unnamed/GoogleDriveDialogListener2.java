/*
 * Dialog button handler that keeps a Google_drive_list reference but does nothing in onClick, so
 * any effect comes from the dialog itself.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Google_drive_list;

public class GoogleDriveDialogListener2 implements DialogInterface.OnClickListener {
    public final Google_drive_list googleDriveList;

    public GoogleDriveDialogListener2(Google_drive_list google_drive_list) {
        this.googleDriveList = google_drive_list;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
