/*
 * Sets Offers.searchMode back to 0 and dismisses; the date filters keep their values and no reload
 * is started here, so the list stays as shown until the next reload.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Offers;

/**
 * Cancel of the advanced search: leaves search mode and closes the dialog.
 */
public class AdvancedSearchCancelListener implements DialogInterface.OnClickListener {
    public final Offers offers;

    public AdvancedSearchCancelListener(Offers offers) {
        this.offers = offers;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        offers.searchMode = 0;
        dialog.dismiss();
    }
}
