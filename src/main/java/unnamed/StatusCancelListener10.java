package unnamed;

import android.content.DialogInterface;
import info.zalmenia.inventory.activity.Revenue_customer_Report;

/** "No"/"Cancel" of the enable/disable prompt: closes the dialog and changes nothing. */
public class StatusCancelListener10 implements DialogInterface.OnClickListener {
    public final Revenue_customer_Report activity;

    public StatusCancelListener10(Revenue_customer_Report activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
