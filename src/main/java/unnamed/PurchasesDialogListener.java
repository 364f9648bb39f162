package unnamed;

import android.content.DialogInterface;
import info.zalmenia.inventory.activity.Report4_purchases;

/** "No"/"Cancel" of the delete prompt: closes the dialog and changes nothing. */
public class PurchasesDialogListener implements DialogInterface.OnClickListener {
    public final Report4_purchases activity;

    public PurchasesDialogListener(Report4_purchases activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
