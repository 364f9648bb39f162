/*
 * Turns a typed net total into the bill's discount field.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Bill_edit;

/** Takes the bill's net total; the rest of the total of the rows becomes the discount. */
public class BillTotalPositiveListener implements View.OnClickListener {
    public final Bill_edit activity;
    public final EditText totalInput;
    public final AlertDialog dialog;

    public BillTotalPositiveListener(Bill_edit activity, EditText totalInput, AlertDialog dialog) {
        this.activity = activity;
        this.totalInput = totalInput;
        this.dialog = dialog;
    }

    /**
     * The bill total stays the rows' total (bills.amount, of which the ledger takes the discount);
     * the difference to the typed net total becomes the discount. A net total of 100 with rows
     * worth 110 gives a discount of 10.
     */
    @Override
    public void onClick(View v) {
        // An empty field returns at once and leaves the dialog open.
        if (!EditTextValidator.isNotEmpty(totalInput)) {
            return;
        }
        // Commas are stripped before parsing, for both the rows' total label and the typed value.
        double gross = Double.parseDouble(Bill_edit.getTotalText(activity).getText().toString().replaceAll(",", ""));
        double total = Double.parseDouble(totalInput.getText().toString().replaceAll(",", ""));
        // A net total above the rows' total gives a negative discount, such as rows worth 110 and
        // a net of 120 giving -10.
        Bill_edit.getDiscountText(activity).setText(activity.helper.formatAmount(String.valueOf(gross - total)));
        // The dialog closes only after the discount is written and the bill is marked unsaved.
        activity.unsavedState = 1;
        dialog.dismiss();
    }
}
