/*
 * Closes the dialog it was built with when its view is clicked, and catches any exception thrown
 * while dismissing so that it stays inside the listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import info.zalmenia.inventory.activity.Bill_adj;

public class BillAdjDismissListener implements View.OnClickListener {
    public final Bill_adj billActivity;
    public final AlertDialog dialog;

    /**
     * Holds both references so that one listener instance is bound to exactly one dialog.
     */
    public BillAdjDismissListener(Bill_adj billActivity, AlertDialog dialog) {
        this.billActivity = billActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            Toast.makeText(billActivity.getBaseContext(), "SQL Error.", Toast.LENGTH_LONG);
        }
    }
}
