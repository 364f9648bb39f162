/*
 * Save handler for the currency price dialog. It validates the price field and the activity's
 * currency name, then inserts a currency_price row whose currency id is looked up by name. If the
 * insert succeeds it refreshes the activity's cache and list and closes the dialog. If insertRow
 * returns 0 it shows a toast and the dialog stays open.
 */
package unnamed;

import android.app.AlertDialog;
import android.database.DatabaseUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.currency_price_exp;

public class CurrencyPriceSaveListener implements View.OnClickListener {

    public final EditText priceText;
    public final AlertDialog dialog;
    public final currency_price_exp activity;

    public CurrencyPriceSaveListener(currency_price_exp activity, EditText priceText, AlertDialog dialog) {
        this.priceText = priceText;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each check can only clear ret, so every check still runs after an earlier one fails, and
        // ret stays true only if all of them pass.
        boolean ret = InputValidator.isNotEmpty(priceText);
        if (!InputValidator.isNotDot(priceText)) ret = false;

        if (!InputValidator.isNotEmpty(activity.customerGroupInput))
            ret = false;

        // A Not Found error is set only when non-blank text matches no currency row; a blank name
        // is left to the emptiness check above.
        if (activity.reportHelper.findCurrency((activity.customerGroupInput.getText().toString())).getCount() == 0
                && activity.customerGroupInput.getText().toString().trim().length() > 0) {
            activity.customerGroupInput.setError("Not Found");
            ret = false;
        }
        Log.d("ret=", ret + "");
        if (ret == true) {
            // Each value is quoted with sqlEscapeString, and the subquery on currency.name turns
            // the typed name into the stored curr_id.
            String insertSql = "insert into currency_price(curr_id,f_date,price) values ((select a.id from currency a where a.name=" + DatabaseUtils.sqlEscapeString(activity.customerGroupInput.getText().toString()) + ")," + DatabaseUtils.sqlEscapeString(activity.fromDateView.getText().toString())
                    + "," + DatabaseUtils.sqlEscapeString(priceText.getText().toString()) + ")";
            if (activity.reportHelper.insertRow(insertSql) == 0) {

                Toast.makeText(activity, activity.getString(R.string.currency_price_alram2),
                        Toast.LENGTH_LONG).show();

            } else {
                activity.reportHelper.refreshCache();
                activity.loadData();

                // re-open the group that was expanded before, or the only one there is
                if (activity.lastExpandedGroup != -1 && activity.lastExpandedGroup < activity.listReport.getAdapter().getCount()) {

                    // Reached only when lastExpandedGroup is not -1 and is still below the
                    // reloaded adapter's group count, so the index is valid after loadData.
                    activity.listReport.expandGroup(activity.lastExpandedGroup);

                } else if (activity.listReport.getAdapter().getCount() == 1) {

                    activity.listReport.expandGroup(0);
                }

                // The dialog closes only after a successful insert; a failed check or a failed
                // insert leaves it open for correction.
                dialog.dismiss();
            }
        }
    }
}
