/*
 * When a row of currency_price_exp's list is picked, focus moves to the price field; nothing is
 * read from the picked row.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import info.zalmenia.inventory.activity.currency_price_exp;

public class CustomerItemClickListener3 implements AdapterView.OnItemClickListener {
    public final currency_price_exp activity;
    public final EditText priceInput;

    public CustomerItemClickListener3(currency_price_exp activity, EditText priceInput) {
        this.activity = activity;
        this.priceInput = priceInput;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // After a currency is chosen the price is typed next.
        priceInput.requestFocus();
    }
}
