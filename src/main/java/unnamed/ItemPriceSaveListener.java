/*
 * Validates the item price dialog and, when every check passes, replaces the stored sale price for
 * the chosen item, currency and unit. It builds a delete of any matching item_price row and an
 * insert of the new price. Afterwards it requests the keyboard, closes the dialog, reloads the
 * items and shows a brief done message.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.item_price_exp;

public class ItemPriceSaveListener implements View.OnClickListener {

    public final item_price_exp activity;
    public final AlertDialog dialog;

    public ItemPriceSaveListener(item_price_exp activity, AlertDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    // Doubles single quotes so a value can sit inside an SQL string literal.
    private static String escape(String value) {

        return value.replace("'", "''");
    }

    @Override
    public void onClick(View v) {

        // Each check runs whatever the earlier results, and valid stays true only if none of them
        // fails.
        boolean valid = EditTextValidator.isNotEmpty(activity.priceInput);

        if (!EditTextValidator.isNotDot(activity.priceInput)) {
            valid = false;
        }

        if (!EditTextValidator.isNotEmpty(activity.groupInput)) {
            valid = false;
        }

        if (activity.unitView.getText().toString().length() == 0) {
            valid = false;
        }

        // The item name must match a row from queryItem. A blank name is left to the earlier
        // isNotEmpty check, so it is not marked Not Found.
        if (activity.dataHelper.queryItem(activity.groupInput.getText().toString()).getCount() == 0 &&
            activity.groupInput.getText().toString().trim().length() > 0) {

            activity.groupInput.setError("Not Found");

            valid = false;
        }

        if (valid) {

            // Both statements map a unit code with no units row to unit id 0 through ifnull, so
            // the delete and the insert aim at the same item, currency and unit.
            String check =
                "delete from item_price where item_id=(select a.id from items a where a" + ".name='" +
                escape(activity.groupInput.getText().toString()) + "') and curr_id=(select a.id from currency a where " +
                "a.name='" + escape(activity.currencyGroup.getTag().toString()) + "') and unit_id=ifnull((select id from " +
                "units where code='" + escape(activity.unitView.getText().toString()) + "'),0)";

            String sql =
                "insert into item_price(item_id,curr_id,unit_id,SLS_U_PRICE) values ((select a.id from items a where" +
                " a" + ".name='" + escape(activity.groupInput.getText().toString()) + "'),(select a.id from currency a " +
                "where a" + ".name='" + escape(activity.currencyGroup.getTag().toString()) +
                "'),ifnull((select id from units where code='" + escape(activity.unitView.getText().toString()) + "'),0)," +
                "'" + escape(activity.priceInput.getText().toString()) + "')";

            // check is the delete and sql the insert; together they keep a single price per item,
            // currency and unit.
            activity.dataHelper.executeSql(check, sql);
            item_price_exp.requestKeyboard(activity);
            dialog.dismiss();
            item_price_exp.reloadItems(activity);
            activity.dataHelper.showMessage(activity, activity.getString(info.zalmenia.inventory.R.string.done), 1000);
        }
    }
}
