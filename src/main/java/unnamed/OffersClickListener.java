/*
 * Dialog button listener with an empty handler; pressing its button runs no code of its own, and
 * the Offers activity it stores is never read.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Offers;

public class OffersClickListener implements DialogInterface.OnClickListener {
    public final Offers offers;

    public OffersClickListener(Offers offers) {
        this.offers = offers;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
