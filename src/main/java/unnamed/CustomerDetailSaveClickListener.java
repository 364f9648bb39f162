/*
 * Handles the save button of a customer-detail dialog by inserting a record through the activity,
 * then either closing the dialog or keeping it open for another entry, depending on two name-lock
 * flags read from the activity's helper.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

/**
 * Save-button handler for the customer-detail dialog. Nothing is saved or changed unless
 * validateMoveFields() passes.
 */
public class CustomerDetailSaveClickListener implements View.OnClickListener {
    public final Customer_Det_List_edit4 activity;
    public final AlertDialog dialog;

    public CustomerDetailSaveClickListener(Customer_Det_List_edit4 activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateMoveFields()) {
            activity.addNewRecord();

            Log.d("lock=", activity.helper.getBoolean("f_name_lock", false) + ":" + activity.helper.getBoolean("t_name_lock", false));

            // Both lock flags default to false when absent, so with no lock set the list reloads
            // with mode 2 and the dialog closes.
            if (activity.helper.getBoolean("f_name_lock", false) == false && activity.helper.getBoolean("t_name_lock", false) == false) {
                activity.reloadItems(2);
                dialog.dismiss();
            } else {
                // With either name locked the dialog stays open: a message is shown, the list
                // reloads with mode 4, and the name fields are cleared of unlocked values and set
                // up again for the next entry.
                activity.helper.showMessage(activity, activity.getString(R.string.move_inserted), 1500);
                activity.reloadItems(4);
                // actionMode is static, so this value is shared by every instance.
                Customer_Det_List_edit4.actionMode = 3;
                activity.clearUnlockedNames();
                activity.setupNameFields(true);
            }
        }
    }
}
