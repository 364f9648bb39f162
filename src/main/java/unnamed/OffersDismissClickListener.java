/*
 * Dialog button handler that closes the dialog whichever button was pressed, regardless of the
 * which value.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Offers;

public class OffersDismissClickListener implements android.content.DialogInterface.OnClickListener {
    public OffersDismissClickListener(Offers offers) {
        this.offers = offers;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public final Offers offers;
}
