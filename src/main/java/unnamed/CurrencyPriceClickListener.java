/*
 * Opens the activity's picker dialog when a view is clicked, passing the stored adapter and input
 * field together with the activity's own customerGroupInput.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import info.zalmenia.inventory.activity.currency_price_exp;

public class CurrencyPriceClickListener implements View.OnClickListener {
    public final currency_price_exp activity;
    public final ArrayAdapter adapter;
    public final EditText input;

    public CurrencyPriceClickListener(currency_price_exp activity, ArrayAdapter adapter, EditText input) {
        this.activity = activity;
        this.adapter = adapter;
        this.input = input;
    }

    @Override
    public void onClick(View view) {
        // customerGroupInput is read from the activity at click time, not at construction.
        activity.showPickerDialog(this.adapter, activity.customerGroupInput, this.input);
    }
}
