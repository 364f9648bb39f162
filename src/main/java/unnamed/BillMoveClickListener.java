/*
 * Handles the buttons of the Bill_move item-entry dialog. Each branch calls addItemRow exactly
 * once and decides from its result whether the dialog stays open. The keyboard is toggled only on
 * paths that dismiss the dialog, because every path that keeps it open returns early. Exceptions
 * are caught inside the listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bill_move;

public class BillMoveClickListener implements View.OnClickListener {
    public final Bill_move activity;
    public final AlertDialog dialog;

    public BillMoveClickListener(Bill_move activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        try {
            Button btn = (Button) v;
            // This is the "add transaction" button: a successful add clears the fields and keeps
            // the dialog open for the next entry.
            if (btn.getText() != null && btn.getText().toString().equals(activity.getString(R.string.add_transaction))) {
                if (activity.addItemRow()) {
                    activity.clearItemFields();
                    return;
                }
                // When the add fails but an item name was typed, the dialog stays open so the
                // input can be corrected; an empty name instead closes it.
                if (activity.itemNameEdit.getText() != null
                        && activity.itemNameEdit.getText().toString().length() != 0) {
                    return;
                }
                dialog.dismiss();
            } else {
                // Any other button saves the current row and closes the dialog only if that save
                // succeeds.
                if (!activity.addItemRow()) {
                    return;
                }
                dialog.dismiss();
            }
            activity.toggleKeyboard();
        } catch (Exception e) {
            Toast.makeText(activity.getBaseContext(), "SQL Error.", Toast.LENGTH_LONG);
        }
    }
}
