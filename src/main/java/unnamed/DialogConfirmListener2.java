/*
 * Confirm-button handler for a dialog owned by a ReportFragment: when the fragment reports valid
 * input, the dialog is dismissed before confirm runs, and otherwise the dialog stays open.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

public class DialogConfirmListener2 implements View.OnClickListener {
    public final ReportFragment owner;
    public final AlertDialog dialog;

    public DialogConfirmListener2(ReportFragment owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (owner.isValid()) {
            dialog.dismiss();
            owner.confirm();
        }
    }
}
