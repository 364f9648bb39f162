/*
 * Button handler for a date-range dialog in CustomerLedgerFragment2. It switches the owner to date
 * filter mode 1, copies the from and to fields into fromDate and toDate, reloads rows and closes
 * the dialog.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

public class SaveDialogClickListener implements View.OnClickListener {

    public final CustomerLedgerFragment2 owner;
    public final AlertDialog dialog;

    public SaveDialogClickListener(CustomerLedgerFragment2 owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            owner.dateFilterMode = 1;
            // A null text becomes "", so loadRows always sees non-null date strings.
            if (owner.fromDateView.getText() == null) {
                owner.fromDate = "";
            } else {
                owner.fromDate = owner.fromDateView.getText().toString();
            }
            if (owner.toDateView.getText() == null) {
                owner.toDate = "";
            } else {
                owner.toDate = owner.toDateView.getText().toString();
            }
            // Runs after both dates are set, so the reload uses the new range; any exception in
            // this block is dropped.
            owner.loadRows();
        } catch (Exception e) {
        }
        // Outside the try, so the dialog closes even when reading the fields or loading rows
        // fails.
        dialog.dismiss();
    }
}
