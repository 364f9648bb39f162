/*
 * Saves a selling price for an item, currency and unit from the Offer_edit price dialog. It
 * replaces any existing row with one delete and one insert, run together as one transaction. The
 * dialog closes only when that transaction reports success.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Offer_edit;

public class SavePriceClickListener implements View.OnClickListener {
    public final EditText priceField;
    public final AlertDialog dialog;
    public final String itemName;
    public final String unitCode;
    public final Offer_edit activity;

    public SavePriceClickListener(Offer_edit activity, EditText priceField, String itemName, String unitCode, AlertDialog dialog) {
        this.activity = activity;
        this.priceField = priceField;
        this.itemName = itemName;
        this.unitCode = unitCode;
        this.dialog = dialog;
    }

    // Doubles single quotes so a value cannot end the SQL string literal.
    private static String escape(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    @Override
    public void onClick(View v) {
        // Nothing runs when the price field fails InputValidator, and the dialog stays open.
        if (InputValidator.isValid(priceField)) {
            // Items and currencies are matched by name. A unit code with no match maps to unit id
            // 0 through ifnull, in both queries, so the delete and the insert target the same row.
            String deleteQuery = "delete from item_price where item_id=(select a.id from items a where a.name='" + escape(itemName) +
                    "') and curr_id=(select a.id from currency a where a.name='" + escape(activity.currencyField.getText().toString()) +
                    "') and unit_id=ifnull((select id from units where code='" + escape(unitCode) + "'),0)";

            String insertQuery = "insert into item_price(item_id,curr_id,unit_id,SLS_U_PRICE) values ((select a.id from items a where a.name='" +
                    escape(itemName) + "'),(select a.id from currency a where a.name='" + escape(activity.currencyField.getText().toString()) +
                    "'),ifnull((select id from units where code='" + escape(unitCode) + "'),0),'" +
                    escape(priceField.getText().toString().replaceAll(",", "")) + "')";

            // The delete runs before the insert, which keeps at most one price per item, currency
            // and unit. Any return other than 1 leaves the dialog open.
            if (activity.db.execTransaction(deleteQuery, insertQuery) == 1) {
                dialog.dismiss();
            }
        }
    }
}
