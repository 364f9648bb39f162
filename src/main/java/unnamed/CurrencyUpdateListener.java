/*
 * Save button for a currency price dialog. It checks that the amount field holds a non-empty value
 * that is not just a dot, then writes that amount as a currency price for the currency named in
 * nameField. After writing, it marks the helper's data as changed, posts an empty message to the
 * handler, and closes the dialog. Invalid input leaves the dialog open and writes nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

public class CurrencyUpdateListener implements View.OnClickListener {

    public final DatabaseHelper runner;
    public final EditText amountField;
    public final AutoCompleteTextView nameField;
    public final boolean isPrice;
    public final int rowId;
    public final Handler handler;
    public final AlertDialog dialog;

    public CurrencyUpdateListener(DatabaseHelper runner, EditText amountField, int rowId, AutoCompleteTextView nameField, boolean isPrice, Handler handler, AlertDialog dialog) {
        this.runner = runner;
        this.amountField = amountField;
        this.rowId = rowId;
        this.nameField = nameField;
        this.isPrice = isPrice;
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (EditTextValidator.isNotEmpty(amountField) && EditTextValidator.isNotDot(amountField)) {
            // A rowId of 0 means no transaction row, so the price goes to currency_price_temp. The
            // old row for that currency is deleted before the insert, so this path leaves a single
            // temp row per currency.
            if (rowId == 0) {
                runner.execSqlStatements("delete from currency_price_temp where curr_id=(select a.id from currency a where a.name='" + nameField.getText().toString().replace("'", "''") + "')",
                        "insert into currency_price_temp(curr_id,price) values ((select a.id from currency a where a.name='" + nameField.getText().toString().replace("'", "''") + "'),'" + amountField.getText().toString().replace("'", "''") + "')");
            } else {
                // isPrice selects which column pair is updated, p_curr_price with p_curr_id or
                // curr_price with curr_id. Either way, only rows whose p_id equals rowId change,
                // and curr_mod is set to 1.
                if (isPrice) {
                    runner.execSql("update transactions set p_curr_price='" + amountField.getText().toString().replace("'", "''") +
                            "',curr_mod=1 where p_curr_id=(select a.id from currency a where a.name='" + nameField.getText().toString().replace("'", "''") + "') and p_id=" + rowId);
                } else {
                    runner.execSql("update transactions set curr_price='" + amountField.getText().toString().replace("'", "''") +
                            "',curr_mod=1 where curr_id=(select a.id from currency a where a.name='" + nameField.getText().toString().replace("'", "''") + "') and p_id=" + rowId);
                }
            }
            // dataChanged is set after either branch, so readers of the helper know it has new
            // data.
            runner.dataChanged = true;

            // The message carries no content; the handler uses it only as a signal to react.
            handler.sendMessage(handler.obtainMessage());
            dialog.dismiss();
        }
    }
}
