package unnamed;

import android.content.DialogInterface;
import info.zalmenia.inventory.activity.Revenue_item_Report;

/** "No"/"Cancel" of the enable/disable prompt: closes the dialog and changes nothing. */
public class StatusCancelListener3 implements DialogInterface.OnClickListener {
    public final Revenue_item_Report activity;

    public StatusCancelListener3(Revenue_item_Report activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
