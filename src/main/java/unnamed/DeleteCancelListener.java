package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Accounts_Total_Report;

/**
 * "No" button of a delete confirmation: closes the dialog and deletes nothing.
 */
public class DeleteCancelListener implements DialogInterface.OnClickListener {
    public final Object owner;

    public DeleteCancelListener(Accounts_Total_Report report) {
        this.owner = report;
    }

    public DeleteCancelListener(OfferEditActionCallback callback) {
        this.owner = callback;
    }

    public DeleteCancelListener(DailyDocActionModeCallback callback) {
        this.owner = callback;
    }

    public DeleteCancelListener(CustomerListActionModeListener listener) {
        this.owner = listener;
    }

    public DeleteCancelListener(CustomerMultiChoiceListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
