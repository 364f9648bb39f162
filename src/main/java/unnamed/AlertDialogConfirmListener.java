/*
 * Click handler that closes its dialog and then calls owner.onDialogConfirmed(), printing any
 * exception from either step instead of throwing it.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

public class AlertDialogConfirmListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final DatabaseHelper owner;
    public AlertDialogConfirmListener(DatabaseHelper owner, AlertDialog dialog){
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // Dismissed first, so the dialog is already closed even if the confirm callback
            // throws.
            dialog.dismiss();
            owner.onDialogConfirmed();
        } catch(Exception e){
            e.printStackTrace();
        }
    }
}
