package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Bills2;

/** Print all bills of the list. */
public class PrintBillsTask implements Runnable {
    public final Bills2 bills;

    public PrintBillsTask(Bills2 bills) {
        this.bills = bills;
    }

    /**
     * Queues every bill of the list for the thermal printer (DatabaseHelper.printIds, read by
     * printBT.MainActivity) and opens the printer screen.
     */
    @Override
    public void run() {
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
