/*
 * Handles a Bill_move dialog button that adds a row and closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.Bill_move;

public class NeutralButtonListener implements View.OnClickListener {
    public final Bill_move activity;
    public final AlertDialog dialog;

    public NeutralButtonListener(Bill_move activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /** Add-and-close: a rejected row keeps the dialog open. */
    @Override
    public void onClick(View v) {
        if (activity.addItemRow()) {
            dialog.dismiss();
            // The keyboard is toggled only after a successful add, once the dialog has been
            // dismissed.
            activity.toggleKeyboard();
        }
    }
}
