/*
 * Closes the dialog and then calls confirm on the owning CalcActivity, but only when isInputValid
 * returns true; otherwise the dialog stays open.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

public class DialogConfirmListener implements View.OnClickListener {

    public final CalcActivity owner;
    public final AlertDialog dialog;

    public DialogConfirmListener(CalcActivity owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if(owner.isInputValid()) {
            dialog.dismiss();
            owner.confirm();
        }
    }
}
