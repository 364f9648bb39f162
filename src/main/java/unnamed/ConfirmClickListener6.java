package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Handles a CalcActivity dialog's confirm button by validating the active input through its view
 * id. Only when that passes does it close the dialog, apply the input and, if the item list is
 * non-empty, refresh it.
 */
public class ConfirmClickListener6 implements View.OnClickListener {

    public final CalcActivity owner;
    public final AlertDialog dialog;

    public ConfirmClickListener6(CalcActivity calcActivity, AlertDialog dialog) {
        this.owner=calcActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (owner.validate(owner.activeInput.getId())) {
            dialog.dismiss();
            owner.applyInput();
            if (owner.items.size() > 0) {
                owner.refreshList();
            }
        }
    }
}
