/*
 * Hands Offers to ToDateClickListener, which checks the owner's type when clicked.
 */
package unnamed;

import info.zalmenia.inventory.activity.Offers;

/**
 * Opens the to-date picker (dialog 4) of the advanced search.
 */
public class ToDateClickListener4 extends ToDateClickListener {

    public ToDateClickListener4(Offers offers) {
        super(offers);
    }
}
