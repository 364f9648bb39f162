package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Offers;

/**
 * Writes the offers list to a PDF off the UI thread; message "1" opens it.
 */
public class PrintReportRunnable implements Runnable {
    public final Offers offers;

    public PrintReportRunnable(Offers offers) {
        this.offers = offers;
    }

    @Override
    public void run() {
        offers.printTitle = offers.billRepository.toFileName(offers.printTitle);
        offers.billRepository.writePdf(offers.listView, offers.printTitle, offers.fromDateFilter, offers.toDateFilter);
        Message msg = new Message();
        msg.obj = "1";
        offers.uiHandler.sendMessage(msg);
    }
}
