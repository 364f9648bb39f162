/*
 * Dialog button handler that asks the system for READ_EXTERNAL_STORAGE permission for the activity
 * stored as context.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

public final class StoragePermissionListener implements DialogInterface.OnClickListener {
  public final Context context;

  public StoragePermissionListener(Context context) {
    this.context = context;
  }

  @TargetApi(16)
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The context must be an Activity or this cast throws; the answer arrives in that activity's
    // permission-result callback with request code 123.
    ActivityCompat.requestPermissions((Activity) context, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 123);
  }
}
