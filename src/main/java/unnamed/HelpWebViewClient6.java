package unnamed;

import info.zalmenia.inventory.activity.currency_price_exp;

/**
 * currency_price_exp's help view loads every link inside itself, as HelpWebViewClient5 does.
 */
public class HelpWebViewClient6 extends HelpWebViewClient5 {

    public HelpWebViewClient6(currency_price_exp activity) {
        super(activity);
    }
}
