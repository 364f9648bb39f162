package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Balance_Sheet_Report;

/**
 * "No" button of the enable/disable prompt: closes it without changing the status.
 */
public class StatusCancelListener9 implements DialogInterface.OnClickListener {
    public final Balance_Sheet_Report report;

    public StatusCancelListener9(Balance_Sheet_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
