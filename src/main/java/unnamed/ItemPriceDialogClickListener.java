/*
 * Validates and saves the price dialog. On success it shows a toast, remembers the currency in
 * cur_temp, closes the dialog and reloads the list. Any failed check returns with the dialog still
 * open.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.item_price_exp;

/**
 * Save of the price dialog: item and price are required and the item must exist; the price
 * replaces any price of the same item, currency and unit; the list reloads.
 */
public class ItemPriceDialogClickListener implements View.OnClickListener {
    public final item_price_exp activity;
    public final AlertDialog dialog;

    public ItemPriceDialogClickListener(item_price_exp activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        boolean valid = EditTextValidator.isNotEmpty(activity.info_name);
        // The price check is evaluated before the &&, so both empty fields are marked in one tap,
        // not just the first.
        valid = EditTextValidator.isNotEmpty(activity.info_price) && valid;
        if (!valid) return;
        String item = activity.info_name.getText().toString();
        // An empty id from getItemId counts as an unknown item.
        if (activity.dbHelper.getItemId(item).length() == 0) {
            activity.info_name.setError(activity.getString(R.string.item_not_found));
            return;
        }
        // A missing tag on the radio group sends an empty currency.
        String currency = activity.radioGroup.getTag() == null ? "" : activity.radioGroup.getTag().toString();
        String unit = activity.text_unit.getText().toString();
        // Grouping commas are stripped, so "1,250.5" becomes "1250.5".
        String price = activity.info_price.getText().toString().replaceAll(",", "");
        // Any result other than 1 leaves the dialog open with no message.
        if (activity.dbHelper.saveItemPrice(item, currency, unit, price) == 1) {
            Toast.makeText(activity, activity.getString(R.string.saved), Toast.LENGTH_SHORT).show();
            activity.cur_temp = currency;
            dialog.dismiss();
            activity.loadDataInBackground();
        }
    }
}
