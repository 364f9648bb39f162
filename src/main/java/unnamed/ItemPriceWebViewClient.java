/*
 * Subclass that binds HelpWebViewClient5's behavior to item_price_exp and adds nothing of its own.
 */
package unnamed;

import info.zalmenia.inventory.activity.item_price_exp;

/**
 * Keeps help links inside the help view.
 */
public class ItemPriceWebViewClient extends HelpWebViewClient5 {

    public ItemPriceWebViewClient(item_price_exp activity) {
        super(activity);
    }
}
