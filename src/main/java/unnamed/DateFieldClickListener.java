/*
 * Gives the currency_price_exp date field FromDateClickListener's click handling unchanged.
 */
package unnamed;

import info.zalmenia.inventory.activity.currency_price_exp;

public class DateFieldClickListener extends FromDateClickListener {

    public DateFieldClickListener(currency_price_exp activity) {
        super(activity);
    }
}
