/*
 * Passes the tapped currency button on to the activity's onRadioButtonClicked, which keeps the
 * chosen currency; no state is held here.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.item_price_exp;

/**
 * A currency button of the price dialog: remembers the chosen currency.
 */
public class ItemPriceCurrencyClickListener implements View.OnClickListener {
    public final item_price_exp activity;

    public ItemPriceCurrencyClickListener(item_price_exp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onRadioButtonClicked(v);
    }
}
