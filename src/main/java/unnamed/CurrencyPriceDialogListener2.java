package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.currency_price_exp;

/**
 * Dialog button listener kept with a currency_price_exp screen; its onClick takes no action,
 * leaving the dialog's own handling as the only effect of the click.
 */
public class CurrencyPriceDialogListener2 implements DialogInterface.OnClickListener {
    public final currency_price_exp owner;

    public CurrencyPriceDialogListener2(currency_price_exp currency_price_exp) {
        this.owner=currency_price_exp;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
