/*
 * Confirm-button handler for a dialog on Customer_Det_List_edit5: it tries saveNewItem with
 * addButton1's id, and on success shows move_inserted, reloads mode 2, switches to doc mode 3 in
 * edit state and resets the amount. On failure it only reloads mode 2, and the dialog closes
 * either way.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class CustomerMoveConfirmClickListener implements View.OnClickListener {
    public final Customer_Det_List_edit5 activity;
    public final AlertDialog dialog;

    public CustomerMoveConfirmClickListener(Customer_Det_List_edit5 activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        boolean inserted = activity.saveNewItem(activity.addButton1.getId());
        if (inserted) {
            activity.helper.showMessage(activity,
                    activity.getString(R.string.move_inserted),
                    1500);
            activity.refreshItemsForMode(2);
            // docMode is static, so the change applies to every instance of the activity class,
            // and it is set before setupEditMode runs.
            Customer_Det_List_edit5.docMode = 3;
            activity.setupEditMode(true);
            activity.amountEdit.setText("");
            // Flag set last, after the amount is cleared.
            activity.dirtyFlag = 1;
        } else {
            activity.refreshItemsForMode(2);
        }
        dialog.dismiss();
    }
}
