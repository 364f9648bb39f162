/*
 * Only binds Offers as owner; the inherited onClick does the rest.
 */
package unnamed;

import info.zalmenia.inventory.activity.Offers;

/**
 * Opens the from-date picker (dialog 0) of the advanced search.
 */
public class FromDateClickListener4 extends FromDateClickListener {

    public FromDateClickListener4(Offers offers) {
        super(offers);
    }
}
