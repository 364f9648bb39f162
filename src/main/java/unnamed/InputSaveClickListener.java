/*
 * Save button handler for an input dialog: copies both inputs' text into the owner, sets its
 * result code to 1, calls submit and closes the dialog.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

public class InputSaveClickListener implements View.OnClickListener {

    public final ActivityHost owner;
    public final AlertDialog dialog;

    public InputSaveClickListener(ActivityHost owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // resultCode is set first, so it reads 1 even if a later step throws.
            owner.resultCode = 1;
            // A null text is stored as "" rather than null, and the same applies to the secondary
            // input.
            if (owner.primaryInput.getText() == null) {
                owner.primaryValue = "";
            } else {
                owner.primaryValue = owner.primaryInput.getText().toString();
            }
            if (owner.secondaryInput.getText() == null) {
                owner.secondaryValue = "";
            } else {
                owner.secondaryValue = owner.secondaryInput.getText().toString();
            }
            owner.submit();
        } catch (Exception e) {
        }
        // The dialog is dismissed even when reading the inputs or submit throws, because the catch
        // swallows the exception.
        dialog.dismiss();
    }
}
