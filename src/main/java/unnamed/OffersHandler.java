/*
 * Handler that acts on the Offers screen by the string form of each message's obj. "0" applies the
 * filter to pendingText, "1" opens the PDF named after the sanitised print title, and "2"
 * refreshes the bill list. Every message, matched or not, ends with showProgress(false).
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import info.zalmenia.inventory.activity.Offers;

public class OffersHandler extends Handler {
    public final Offers offers;

    public OffersHandler(Offers offers) {
        this.offers = offers;
    }

    @Override
    public void handleMessage(Message inputMessage) {
        Log.d("msg=", "" + inputMessage.obj);
        if (inputMessage.obj.toString().equals("0")) {
            offers.applyFilter(offers.pendingText);
        } else if (inputMessage.obj.toString().equals("1")) {
            offers.billRepository.openPdfFile(offers.billRepository.sanitizeName(offers.printTitle) + ".pdf");
        } else if (inputMessage.obj.toString().equals("2")) {
            offers.billAdapter.notifyDataSetChanged();
            // Sort field 1 redraws headerDocNo and field 2 headerDate; any other value only
            // refreshes the adapter.
            if (offers.sortField == 1) offers.billRepository.bindSortHeader(offers, offers.headerDocNo, offers.totalView2);
            else if (offers.sortField == 2) offers.billRepository.bindSortHeader(offers, offers.headerDate, offers.totalView2);
        }
        offers.showProgress(false);
    }
}
