/*
 * Save button handler for a bill-editing dialog. It asks the activity to save the purchase item.
 * Only when that returns true does it record a positive confirm result, post an empty message to
 * the Handler and dismiss the dialog. A false return keeps the dialog open, and any exception
 * shows a toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import info.zalmenia.inventory.activity.Bill_edit;

public class BillEditSaveListener implements View.OnClickListener {
    public final Bill_edit billEdit;
    public final Handler handler;
    public final AlertDialog dialog;

    public BillEditSaveListener(final Bill_edit billEdit,
                                final Handler handler,
                                final AlertDialog dialog) {
        this.billEdit = billEdit;
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {

        try {
            if (billEdit.savePurchaseItem()) {
                Bill_edit.setConfirmResult(billEdit, true);

                // The message carries no data, so its arrival is the signal. It is posted before
                // the dismiss, so both happen only after a successful save.
                handler.sendMessage(handler.obtainMessage());

                /*
                 * Get rid of the dialog
                 */
                dialog.dismiss();
            }
        } catch (final Exception ex) {
            Toast.makeText(billEdit.getBaseContext(), "SQL Error.", Toast.LENGTH_LONG).show();
        }
    }
}
