/*
 * Dialog button listener that only dismisses the dialog it was clicked in; onClick never reads the
 * stored currency_price_exp activity.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.currency_price_exp;

public class CurrencyPriceDialogListener implements DialogInterface.OnClickListener {
    public final currency_price_exp activity;

    public CurrencyPriceDialogListener(currency_price_exp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
