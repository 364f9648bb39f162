package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Offers;

/**
 * Doc-no header: sorts the offers off the UI thread.
 */
public class HeaderSortClickListener implements View.OnClickListener {
    public final Offers offers;

    public HeaderSortClickListener(Offers offers) {
        this.offers = offers;
    }

    @Override
    public void onClick(View v) {
        offers.onRefreshClick(v);
    }
}
