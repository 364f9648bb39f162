package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Offers;

/**
 * Opens the to-date picker (dialog 4) of the advanced search.
 */
public class ToDateClickListener4 implements View.OnClickListener {
    public final Offers offers;

    public ToDateClickListener4(Offers offers) {
        this.offers = offers;
    }

    @Override
    public void onClick(View v) {
        offers.showDialog(4);
    }
}
