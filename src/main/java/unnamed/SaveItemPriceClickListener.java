/*
 * Saves a sales unit price for one item, currency and unit. When the price field is not empty, it
 * builds a delete of the matching item_price row and an insert of the new price, runs them
 * together through the activity's helper, and closes the dialog on success.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Bill_edit;

public class SaveItemPriceClickListener implements View.OnClickListener {

    public final Bill_edit activity;
    public final EditText priceField;
    public final String itemName;
    public final String unitCode;
    public final AlertDialog dialog;
    public SaveItemPriceClickListener(final Bill_edit activity, EditText priceField, String itemName, String unitCode, AlertDialog dialog) {
        this.activity=activity;
        this.priceField = priceField;
        this.itemName = itemName;
        this.unitCode = unitCode;
        this.dialog = dialog;
    }

    // Doubles single quotes so a value stays inside its SQL string literal
    private static String escape(String value) {
        // A null value stays null rather than becoming an empty string.
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public void onClick(View v) {
        if (EditTextValidator.isNotEmpty(priceField)) {
            // The delete runs first so the item, currency and unit combination keeps a single
            // price row; a unit code with no match resolves to unit_id 0 through ifnull.
            String st1 = "delete from item_price where item_id=(select a.id from items a where a.name='"
                    + escape(itemName) + "') and curr_id=(select a.id from currency a where a.name='"
                    + escape(activity.currencyText.getText().toString()) + "') and unit_id=ifnull((select id from units where code='" + escape(unitCode) + "'),0)";
            // Item and currency are looked up by name, the currency name being read from the
            // activity's field at click time; commas are stripped from the price, e.g. 1,250.50
            // becomes 1250.50.
            String st = "insert into item_price(item_id,curr_id,unit_id,SLS_U_PRICE) values ((select a.id from items a where a.name='"
                    + escape(itemName) + "'),(select a.id from currency a where a.name='" + escape(activity.currencyText.getText().toString())
                    + "'),ifnull((select id from units where code='" + escape(unitCode) + "'),0),'"
                    + escape(priceField.getText().toString().replaceAll(",", "")) + "')";

            // Only a result of 1 from executeSqlPair closes the dialog; any other result leaves it
            // open.
            if (activity.helper.executeSqlPair(st1, st) == 1)
                dialog.dismiss();
        }
    }
}
