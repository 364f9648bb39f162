package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Offers;

/**
 * Opens the from-date picker (dialog 0) of the advanced search.
 */
public class FromDateClickListener4 implements View.OnClickListener {
    public final Offers offers;

    public FromDateClickListener4(Offers offers) {
        this.offers = offers;
    }

    @Override
    public void onClick(View v) {
        offers.showDialog(0);
    }
}
