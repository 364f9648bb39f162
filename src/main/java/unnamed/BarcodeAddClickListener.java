/*
 * Handles the confirm button of a barcode-sheet dialog. Once both count fields are filled, it
 * saves the dialog's counts and switch states through the activity's data store and closes the
 * dialog. It then builds a price label and a unit prefix for the item named in the activity's name
 * input. Last, it asks the data store to create a barcode PDF and open it by the item code plus
 * ".pdf". Every setting and lookup goes through activity.dataStore.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import info.zalmenia.inventory.helper.Barcode_add;

public class BarcodeAddClickListener implements View.OnClickListener {
    public final Barcode_add activity;
    public final EditText imageCountEdit;
    public final EditText colCountEdit;
    public final SwitchCompat priceSwitch;
    public final SwitchCompat unitSwitch;
    public final SwitchCompat nameSwitch;
    public final AlertDialog dialog;
    public final TextView barcodeView;

    public BarcodeAddClickListener(Barcode_add barcode_add, EditText imageCountEdit, EditText colCountEdit, SwitchCompat priceSwitch, SwitchCompat unitSwitch, SwitchCompat nameSwitch, AlertDialog dialog, TextView barcodeView) {
        this.activity = barcode_add;
        this.imageCountEdit = imageCountEdit;
        this.colCountEdit = colCountEdit;
        this.priceSwitch = priceSwitch;
        this.unitSwitch = unitSwitch;
        this.nameSwitch = nameSwitch;
        this.dialog = dialog;
        this.barcodeView = barcodeView;
    }

    @Override
    public void onClick(View view) {
        // Both validators are called before deciding, so valid ends true only when neither count
        // field is empty.
        boolean valid = EditTextValidator.isNotEmpty(imageCountEdit);
        if (!EditTextValidator.isNotEmpty(colCountEdit)) {
            valid = false;
        }
        if (valid) {
            // Settings are written before anything is parsed or built, so they stay saved even if
            // a later step throws.
            activity.dataStore.putString("item_barcode_img_cnt", imageCountEdit.getText().toString());
            activity.dataStore.putString("item_barcode_col_cnt", colCountEdit.getText().toString());
            activity.dataStore.putBoolean("item_price_status", priceSwitch.isChecked());
            activity.dataStore.putBoolean("item_unit_status", unitSwitch.isChecked());
            activity.dataStore.putBoolean("name_status", nameSwitch.isChecked());
            dialog.dismiss();
            String edit_tag = activity.dataStore.getItemUnit(activity.itemNameInput.getText().toString());
            String currency = activity.dataStore.getDefaultCurrency("0");
            String currencySymbol = activity.dataStore.getCurrencySymbol(currency);
            double price = activity.dataStore.getItemPrice(activity.itemNameInput.getText().toString(), currency, 1, false, "0", 1, edit_tag);
            String price2 = "";
            // A price of 0.0 or -1.0 leaves the label empty; any other price, e.g. 12.5, gives
            // formatNumber("12.5"), a space and the currency symbol.
            if (price != 0.0d && price != -1.0d) {
                price2 = activity.dataStore.formatNumber("" + price) + " " + currencySymbol;
            }
            String unitName = "";
            // With the unit switch on, the unit from getItemUnit is passed with a trailing space;
            // with it off, an empty string is passed.
            if (unitSwitch.isChecked()) {
                unitName = edit_tag + " ";
            }
            String edit_tag2 = activity.dataStore.getItemCode(activity.itemNameInput.getText().toString());
            // The counts are parsed here; text that is not an int makes parseInt throw after the
            // settings are saved and the dialog is closed.
            activity.dataStore.createBarcodePdf(edit_tag2, activity.barcodeInput.getText().toString(), activity.itemNameInput.getText().toString(), Integer.parseInt(imageCountEdit.getText().toString()), Integer.parseInt(colCountEdit.getText().toString()), price2, priceSwitch.isChecked(), unitName, barcodeView.getText().toString(), nameSwitch.isChecked());
            // The item code is looked up again, and the file opened is that code followed by
            // ".pdf".
            edit_tag2 = activity.dataStore.getItemCode(activity.itemNameInput.getText().toString());
            activity.dataStore.openPdf(edit_tag2 + ".pdf");
        }
    }
}
