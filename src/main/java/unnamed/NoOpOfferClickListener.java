/*
 * Dialog click listener whose onClick does nothing for any button; it only keeps the Offer_edit
 * passed to its constructor.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Offer_edit;

public class NoOpOfferClickListener implements DialogInterface.OnClickListener {
    public final Offer_edit activity;

    public NoOpOfferClickListener(Offer_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
