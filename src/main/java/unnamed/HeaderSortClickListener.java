/*
 * Adds nothing to HeaderDateSortListener, so a click also goes to Offers.onRefreshClick.
 */
package unnamed;

import info.zalmenia.inventory.activity.Offers;

/**
 * Doc-no header: sorts the offers off the UI thread.
 */
public class HeaderSortClickListener extends HeaderDateSortListener {

    public HeaderSortClickListener(Offers offers) {
        super(offers);
    }
}
