package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Daily_Doc_Report;

/**
 * "No" button of the enable/disable prompt: closes it without changing the status.
 */
public class StatusCancelListener5 implements DialogInterface.OnClickListener {
    public final Daily_Doc_Report report;

    public StatusCancelListener5(Daily_Doc_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
