/*
 * Fills in a barcode on Barcode_add by asking dataStore.newBarcodeFor with the text typed in the
 * item name field.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import info.zalmenia.inventory.helper.Barcode_add;

/**
 * "New barcode" for an item without one: makes an unused code from the item id and shows it.
 */
public class NewBarcodeClickListener implements View.OnClickListener {
    public final Barcode_add activity;

    public NewBarcodeClickListener(Barcode_add activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String code = activity.dataStore.newBarcodeFor(activity.itemNameInput.getText().toString());
        // An empty code from newBarcodeFor is treated as a missing item: focus returns to the name
        // field and a "required" toast is shown.
        if (code.length() == 0) {
            activity.itemNameInput.requestFocus();
            Toast.makeText(activity, activity.getString(info.zalmenia.inventory.R.string.required), Toast.LENGTH_SHORT).show();
            return;
        }
        // The code is written to the field first and then drawn by renderBarcode, so both show the
        // same value.
        activity.barcodeInput.setText(code);
        activity.renderBarcode(code);
    }
}
