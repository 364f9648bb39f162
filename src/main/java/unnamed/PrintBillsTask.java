/*
 * Fills the shared static DatabaseHelper.printIds with the id of every listed bill, prints the
 * first one and posts "2" to the screen's handler. It serves two screens: one constructor sets
 * bills and the other sets bills2, and run picks its branch by whether bills2 is set.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Bills2;

/** Print all bills of the list. */
public class PrintBillsTask implements Runnable {
    public final Bills2 bills;

    public PrintBillsTask(Bills2 bills) {
        this.bills = bills;
    }

    public info.zalmenia.inventory.activity.Bills2_ bills2;

    public PrintBillsTask(info.zalmenia.inventory.activity.Bills2_ bills2) {
        this.bills = null;
        this.bills2 = bills2;
    }

    /**
     * Queues every bill of the list for the thermal printer (DatabaseHelper.printIds, read by
     * printBT.MainActivity) and opens the printer screen.
     */
    @Override
    public void run() {
        if (bills2 != null) {
            // The list is static and shared, so it is emptied before each fill.
            DatabaseHelper.printIds.clear();
            // the listed bills: the paged list the screen shows
            for (ListItem item : bills2.viewModel.pagedList.getValue()) {
                DatabaseHelper.printIds.add(String.valueOf(item.getId()));
            }
            if (!DatabaseHelper.printIds.isEmpty()) {
                // Only the first id is printed here; the others stay queued in printIds.
                bills2.dataHelper.printBill(bills2, DatabaseHelper.printIds.get(0));
            }
            Message msg = new Message();
            msg.obj = "2";
            // Posted even when no bill was listed.
            bills2.uiHandler.sendMessage(msg);
            return;
        }
        // Without bills2, the ids come from the Bills2 screen's bills list in list order.
        DatabaseHelper.printIds.clear();
        for (int i = 0; i < bills.bills.size(); i++) {
            DatabaseHelper.printIds.add(bills.bills.get(i).getBillId());
        }
        if (!DatabaseHelper.printIds.isEmpty()) {
            bills.dataHelper.printBill(bills, DatabaseHelper.printIds.get(0));
        }
        Message msg = new Message();
        msg.obj = "2";
        bills.handler.sendMessage(msg);
    }
}
