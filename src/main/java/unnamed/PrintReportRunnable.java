/*
 * Builds a PDF report for one of two screens, then posts a message to that screen's handler. The
 * ItemBalanceFragment constructor leaves offers null, and the Offers constructor leaves fragment
 * null. run picks its branch by whether fragment is set.
 */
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
        this.fragment = null;
        this.generatePdf = false;
    }

    /** The item balance report; generatePdf true opens the PDF ("1"), false shares it for printing ("2"). */
    public final ItemBalanceFragment fragment;
    public final boolean generatePdf;

    public PrintReportRunnable(ItemBalanceFragment fragment, boolean generatePdf) {
        this.offers = null;
        this.fragment = fragment;
        this.generatePdf = generatePdf;
    }

    @Override
    public void run() {
        if (fragment != null) {
            // When fromDate is exactly "%", fillList is told not to use the dates.
            boolean withDates = !"%".equals(fragment.fromDate);
            fragment.repository.fillList(fragment.listView, fragment.repository.toFileName(fragment.printTitle), withDates,
                    fragment.fromDate, fragment.toDate, fragment.itemName);
            Message done = new Message();
            done.obj = generatePdf ? "1" : "2";
            fragment.printHandler.sendMessage(done);
            return;
        }
        // printTitle is overwritten with its file-name form, so a later run converts the already
        // converted title again.
        offers.printTitle = offers.billRepository.toFileName(offers.printTitle);
        offers.billRepository.writePdf(offers.listView, offers.printTitle, offers.fromDateFilter, offers.toDateFilter);
        Message msg = new Message();
        msg.obj = "1";
        offers.uiHandler.sendMessage(msg);
    }
}
