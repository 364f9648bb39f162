package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bills2_Report;

public class StatusCancelListener7 implements DialogInterface.OnClickListener {
    public final Bills2_Report report;

    public StatusCancelListener7(Bills2_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
