package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bills2_Report;

public class RemoveCancelListener2 implements DialogInterface.OnClickListener {
    public final Bills2_Report report;

    public RemoveCancelListener2(Bills2_Report report) {
        this.report = report;
    }

    /** Same "No" for the delete prompt of Report1_item_balance2. */
    public RemoveCancelListener2(info.zalmenia.inventory.activity.Report1_item_balance2 activity) {
        this.report = null;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
