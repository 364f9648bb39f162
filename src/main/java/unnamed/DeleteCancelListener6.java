package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Money_Balance_Report;

/**
 * "No" button of the delete prompt: closes it and deletes nothing.
 */
public class DeleteCancelListener6 implements DialogInterface.OnClickListener {
    public final Money_Balance_Report report;

    public DeleteCancelListener6(Money_Balance_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
