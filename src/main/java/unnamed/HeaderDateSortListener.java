/*
 * Header click listener that passes the clicked view straight to Offers.onRefreshClick, where any
 * sorting happens.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Offers;

/**
 * Date header: sorts the offers off the UI thread.
 */
public class HeaderDateSortListener implements View.OnClickListener {
    public final Offers offers;

    public HeaderDateSortListener(Offers offers) {
        this.offers = offers;
    }

    @Override
    public void onClick(View v) {
        offers.onRefreshClick(v);
    }
}
