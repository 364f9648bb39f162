/*
 * Save handler for a bill dialog. The dialog closes when new_bill() succeeds, or when it fails
 * while name, date and amount are all empty. In both cases the form is then reset through reset1.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import info.zalmenia.inventory.activity.Bill_edit;

public class SaveDialogListener implements View.OnClickListener
{
    public final Bill_edit billEdit;
    public final AlertDialog dialog;

    public SaveDialogListener(Bill_edit billEdit, AlertDialog dialog)
    {
        this.billEdit = billEdit;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        try {
            if (billEdit.new_bill()) {
                dialog.dismiss();
            } else {
                if (billEdit.nameInput.getText().toString().length() == 0 &&
                        billEdit.dateInput.getText().toString().length() == 0 &&
                        billEdit.amountInput.getText().toString().length() == 0) {
                    dialog.dismiss();
                } else {
                    // The dialog stays open with its input so it can be corrected, and no reset
                    // happens.
                    return;
                }
            }
            Bill_edit.reset1(billEdit);
        } catch (Exception e) {
            // Any exception shows a toast; the literal 1 is Toast.LENGTH_LONG.
            Toast.makeText(billEdit.getBaseContext(), "SQL Error.", 1).show();
        }
    }
}
