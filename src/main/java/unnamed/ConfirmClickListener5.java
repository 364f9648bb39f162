/*
 * Confirm button handler for a report fragment's dialog. Nothing happens when the input is
 * invalid. Otherwise, in editing mode it saves and refreshes; outside editing mode it dismisses,
 * refreshes and processes any items.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

public class ConfirmClickListener5 implements View.OnClickListener {
    public final ReportFragment owner;
    public final AlertDialog dialog;

    public ConfirmClickListener5(ReportFragment reportFragment, AlertDialog alertDialog) {
owner=reportFragment;
        dialog=alertDialog;
    }

    @Override
    public void onClick(View v) {
        if (owner.isInputValid())
            if (owner.isEditing) {
                owner.saveChanges();
                owner.refresh();
            } else {
                dialog.dismiss();
                owner.refresh();
                if (owner.items.size() > 0) {
                    owner.processItems();
                }

            }
    }
}
