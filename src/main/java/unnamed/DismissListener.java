/*
 * Dialog button handler for the customer revenue report that only dismisses the dialog it belongs
 * to.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Revenue_customer_Report;

public class DismissListener implements DialogInterface.OnClickListener {

    public final Revenue_customer_Report activity;

    public DismissListener(Revenue_customer_Report activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
