/*
 * Sorts the Offers list by the column whose view was clicked, then sends obj "2" to uiHandler so
 * the screen can be refreshed.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Offers;

public class SortOffersRunnable implements Runnable {
    public final Offers offers;
    public final View view;

    public SortOffersRunnable(Offers offers, View view) {
        this.offers = offers;
        this.view = view;
    }

    @Override
    public void run() {
        // The sort works on what billAdapter currently displays, which is assigned to items7
        // before either sort call.
        offers.items7 = offers.billAdapter.displayedItems;
        // f1 sorts by amount and sets sortField to 1, and f2 toggles the date sort and sets it to
        // 2; any other id sorts nothing but still sends the message.
        if (view.getId() == R.id.f1) {
            offers.sort_amount_click(view);
            offers.sortField = 1;
        } else if (view.getId() == R.id.f2) {
            Offers.toggleDateSort(offers, view);
            offers.sortField = 2;
        }
        Message msg = new Message();
        msg.obj = "2";
        offers.uiHandler.sendMessage(msg);
    }
}
