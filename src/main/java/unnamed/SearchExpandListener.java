/*
 * Resets one of two screens when its search action view closes. The constructor that was used sets
 * exactly one of offers and bills; the other stays null.
 */
package unnamed;

import android.support.v4.view.MenuItemCompat;
import android.view.MenuItem;

import info.zalmenia.inventory.activity.Offers;

/**
 * Closing the search view clears the filter and shows the full total again.
 */
public class SearchExpandListener implements MenuItemCompat.OnActionExpandListener {
    public final Offers offers;

    public SearchExpandListener(Offers offers) {
        this.offers = offers;
        this.bills = null;
    }

    /** Bills2: closing the search shows every bill and the full total again. */
    public final info.zalmenia.inventory.activity.Bills2 bills;

    public SearchExpandListener(info.zalmenia.inventory.activity.Bills2 bills) {
        this.offers = null;
        this.bills = bills;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        // Returning true lets the search view expand.
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // bills is checked first, so a Bills2 screen never touches offers, which is null in that
        // case.
        if (bills != null) {
            bills.filterBills("");
            bills.updateFooter(1);
            return true;
        }
        offers.applyFilter("");
        offers.updateFooterSum(1);
        return true;
    }
}
