/*
 * Keeps ItemPriceNameReverseComparator's ordering unchanged and only binds it to a
 * currency_price_exp activity.
 */
package unnamed;

import info.zalmenia.inventory.activity.currency_price_exp;

public class NameKeyComparator extends ItemPriceNameReverseComparator {

    public NameKeyComparator(currency_price_exp activity) {
        super(activity);
    }
}
