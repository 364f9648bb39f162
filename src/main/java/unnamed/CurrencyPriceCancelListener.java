/*
 * Dialog click listener for currency_price_exp whose onClick does nothing; it only holds the
 * activity it was built with.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.currency_price_exp;

public class CurrencyPriceCancelListener implements DialogInterface.OnClickListener
{
  public final currency_price_exp owner;

  public CurrencyPriceCancelListener(final currency_price_exp activity) {
    owner = activity;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
  }
}
