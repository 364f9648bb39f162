/*
 * Dialog button handler whose click does nothing, so pressing it only brings the dialog's own
 * dismissal.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bill_edit;

public class BillEditDismissListener implements DialogInterface.OnClickListener {
    public final Bill_edit host;

    public BillEditDismissListener(Bill_edit host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
            {
    }
}
