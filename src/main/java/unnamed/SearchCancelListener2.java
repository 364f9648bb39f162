package unnamed;

import android.content.DialogInterface;
import info.zalmenia.inventory.activity.Revenue_customer_Report;

/** "No"/"Cancel" of the search dialog: closes the dialog and changes nothing. */
public class SearchCancelListener2 implements DialogInterface.OnClickListener {
    public final Revenue_customer_Report activity;

    public SearchCancelListener2(Revenue_customer_Report activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
