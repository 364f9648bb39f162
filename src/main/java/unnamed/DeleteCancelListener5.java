package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Daily_Doc_Report;

/**
 * "No" button of the delete prompt: closes it and deletes nothing.
 */
public class DeleteCancelListener5 implements DialogInterface.OnClickListener {
    public final Daily_Doc_Report report;

    public DeleteCancelListener5(Daily_Doc_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
