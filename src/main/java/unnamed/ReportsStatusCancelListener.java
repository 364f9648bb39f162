package unnamed;

import android.content.DialogInterface;
import info.zalmenia.inventory.activity.Reports_list;

/** "No"/"Cancel" of the enable/disable prompt: closes the dialog and changes nothing. */
public class ReportsStatusCancelListener implements DialogInterface.OnClickListener {
    public final Reports_list activity;

    public ReportsStatusCancelListener(Reports_list activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
