/*
 * Click handler that passes the item adapter and the price dialog's name, price and unit views to
 * the activity's item picker, so the picker can fill them.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.item_price_exp;

/**
 * Icon next to the item field of the price dialog: picks the item from the full list.
 */
public class ItemPriceImageClickListener implements View.OnClickListener {
    public final item_price_exp activity;
    public final ItemAdapter adapter;

    public ItemPriceImageClickListener(item_price_exp activity, ItemAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The views are read from the activity when the click happens, so the views passed are the
        // ones set at that moment.
        activity.showItemTypePicker(adapter, activity.info_name, activity.info_price, activity.text_unit);
    }
}
