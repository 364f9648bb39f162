/*
 * Fills the currency_price_exp input with the item picked in a list dialog, closes the dialog and
 * moves the focus to the price field.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.activity.currency_price_exp;

public class PickerItemClickListener implements AdapterView.OnItemClickListener {
    public final currency_price_exp activity;
    public final AutoCompleteTextView input;
    public final Dialog dialog;
    public final EditText priceInput;

    public PickerItemClickListener(currency_price_exp activity, AutoCompleteTextView input, Dialog dialog, EditText priceInput) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
        this.priceInput = priceInput;
    }

    /**
     * The text comes from String.valueOf of the adapter item, so a null item writes "null".
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The picked name goes into the field without opening its own suggestion list.
        input.setText(String.valueOf(parent.getItemAtPosition(position)), false);
        dialog.dismiss();
        // Focus moves to the price only after the dialog is dismissed.
        priceInput.requestFocus();
    }
}
