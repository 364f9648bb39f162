/*
 * Dialog click listener holding an item_price_exp activity; its onClick takes no action for any
 * item.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.item_price_exp;

public class ItemPriceClickListener implements DialogInterface.OnClickListener {
    public final item_price_exp activity;

    public ItemPriceClickListener(item_price_exp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int item) {

    }
}
