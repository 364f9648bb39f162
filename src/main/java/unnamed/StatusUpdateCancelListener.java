package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Money_Balance_Report;

/**
 * "No" button of the enable/disable prompt: closes it without changing the status.
 */
public class StatusUpdateCancelListener implements DialogInterface.OnClickListener {
    public final Money_Balance_Report report;

    public StatusUpdateCancelListener(Money_Balance_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
