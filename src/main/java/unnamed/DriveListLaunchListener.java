/*
 * A dialog button handler that opens the Google_drive_list screen from the main pager activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;
import info.zalmenia.inventory.activity.Google_drive_list;

public class DriveListLaunchListener
  implements DialogInterface.OnClickListener
{
	  public final FragmentStatePagerSupport_Main activity;
	  
	  public DriveListLaunchListener(FragmentStatePagerSupport_Main act){this.activity=act;}
	  

	@Override
  public void onClick(DialogInterface dialogInterface, int which) {
	Intent localIntent = new Intent(this.activity, Google_drive_list.class);
    localIntent.putExtra("bk_flag", "0");
    localIntent.putExtra("auto_filename", "");
    // bk_flag "0" and an empty auto_filename are passed. The result comes back to this activity's
    // onActivityResult under request code 1.
    this.activity.startActivityForResult(localIntent, 1);
  }
}
