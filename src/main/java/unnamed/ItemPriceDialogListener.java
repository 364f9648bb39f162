/*
 * Dialog click listener bound to an item_price_exp activity; onClick has an empty body, so clicks
 * on any button run no code.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.item_price_exp;

public class ItemPriceDialogListener implements DialogInterface.OnClickListener {

    public final item_price_exp activity;

    public ItemPriceDialogListener(final item_price_exp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
    }
}
