/*
 * Confirm-button handler for a DateFragment dialog. It copies the text of the fragment's two
 * fields into firstValue and secondValue, sets confirmFlag to 1 and asks the fragment to refresh.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {

    public final DateFragment owner;
    public final AlertDialog dialog;

    public ConfirmClickListener(DateFragment owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        try {
            owner.confirmFlag = 1;
            // A null Editable is stored as an empty string, so refresh sees non-null values.
            if (owner.firstField.getText() == null) {
                owner.firstValue = "";
            } else {
                owner.firstValue = owner.firstField.getText().toString();
            }
            if (owner.secondField.getText() == null) {
                owner.secondValue = "";
            } else {
                owner.secondValue = owner.secondField.getText().toString();
            }

            owner.refresh();
        } catch (Exception e) {
        }

        // This call sits outside the try, so the dialog closes even when reading the fields or
        // refreshing throws.
        dialog.dismiss();

    }
}
