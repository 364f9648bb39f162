/*
 * Prints the owner's listView through owner.db with the report title, total amount and footer,
 * then sends a message whose obj is "1" to owner.handler.
 */
package unnamed;

import android.os.Message;

public class PrintListTask implements Runnable {
    public final DialogOwner2 owner;

    public PrintListTask(DialogOwner2 dialogOwner2) {
        owner = dialogOwner2;
    }

    @Override
    public void run() {
        // When prefPrintSort is on, which is the default, rows are sorted by customer first and
        // cusId is set to 1.
        if (owner.db.getBooleanPref("prefPrintSort", true)) {
            DialogOwner2.sortByCustomer(owner, owner.customerNo);
            owner.cusId = 1;
        }
        owner.db.printListView(owner.listView, owner.db.getReportTitle(owner.reportType), owner.amountOf(owner.totals.amount), DialogOwner2.buildFooter(owner), owner.printOption, owner.printStyle);
        Message msg = new Message();
        msg.obj = "1";
        owner.handler.sendMessage(msg);
    }
}
