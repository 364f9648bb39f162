/*
 * Dialog click listener that holds an item_price_exp screen; its onClick body is empty, so a click
 * runs no code here.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.item_price_exp;

public class ItemPriceDialogListener2 implements DialogInterface.OnClickListener {
    public final item_price_exp activity;

    public ItemPriceDialogListener2(item_price_exp item_price_exp1) {
        activity = item_price_exp1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
