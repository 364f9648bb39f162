/*
 * On the pop-up's save button, passes the entry name, the edited text and the new name to the
 * activity's sales price dialog and then closes the pop-up. Any exception during this is reported
 * with a toast instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.activity.Bill_edit;

/**
 * Saves the entry when the button in the popup screen is clicked.
 */
public class BillEditSaveListener2 implements View.OnClickListener {
    // the owner Bill_edit object
    public final Bill_edit billEdit;
    // the entry's name
    public final String name;
    // the edited text field
    public final TextView editText;
    // the entry's new name
    public final String newName;
    // the alert dialog
    public final AlertDialog alertDialog;

    /**
     * Creates a new {@code BillEditSaveListener2} object with the specified {@code Bill_edit},
     * name, edited text field, new name and alert dialog.
     */
    public BillEditSaveListener2(Bill_edit bill_edit, String name, TextView editText,
            String newName, AlertDialog alertDialog) {
        billEdit = bill_edit;
        this.name = name;
        this.editText = editText;
        this.newName = newName;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
            // dismiss sits inside the try after the call, so if showSalesPriceDialog throws, the
            // pop-up stays open and only the toast appears.
            try {
                // The field's text is read when the button is clicked, so it holds whatever the
                // user typed before saving.
                billEdit.showSalesPriceDialog(name, editText.getText().toString(), newName);
                alertDialog.dismiss();
            } catch (Exception e) {
                Toast.makeText(billEdit.getBaseContext(), "SQL Error.", 1).show();
            }
    }
}
