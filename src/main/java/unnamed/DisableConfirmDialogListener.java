package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Daily_Trans_Report2;

/**
 * "No" button of the enable/disable prompt: closes it without changing the status.
 */
public class DisableConfirmDialogListener implements DialogInterface.OnClickListener {
    public final Daily_Trans_Report2 report;

    public DisableConfirmDialogListener(Daily_Trans_Report2 report) {
        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
