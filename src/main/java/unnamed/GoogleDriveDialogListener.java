/*
 * Dialog button listener that asks the Google_drive_list activity held by its owner to delete the
 * selected entries, and swallows any exception this throws.
 */
package unnamed;

import info.zalmenia.inventory.activity.Google_drive_list;

public class GoogleDriveDialogListener implements android.content.DialogInterface.OnClickListener {
  public final GoogleDriveHolder owner;
  public GoogleDriveDialogListener(GoogleDriveHolder pOwner)
    {
    owner = pOwner;
    }

  @Override
  public void onClick(android.content.DialogInterface dialog, int which) {
    try {
      owner.activity.deleteSelected();
    } catch (Exception ignored) {
    }
  }
}
