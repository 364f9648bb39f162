package unnamed;

import android.content.DialogInterface;
import info.zalmenia.inventory.activity.Report2_supp_balance;

/** "No"/"Cancel" of the delete prompt: closes the dialog and changes nothing. */
public class SupplierRemoveCancelListener implements DialogInterface.OnClickListener {
    public final Report2_supp_balance activity;

    public SupplierRemoveCancelListener(Report2_supp_balance activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
