/*
 * Prints each bill in DatabaseHelper.printQueue, in order, through a MainActivity. For each entry
 * it sets currentBill, loads the bill text and renders it twice, first with "print2" and then with
 * "print". It then prints the bill and posts a message whose obj is "1" to uiHandler.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import info.zalmenia.inventory.printBT.MainActivity;

public class PrintAllTask implements Runnable {
    public final MainActivity activity;

    public PrintAllTask(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        for (int yy = 0; yy < DatabaseHelper.printQueue.size(); yy++) {
            activity.currentBill = DatabaseHelper.printQueue.get(yy);
            activity.loadBillText();
            new EscPosCommands();
            activity.previewText = activity.BillData;
            activity.printHelper.renderTextImage(activity.previewText, activity.billTextView, "print2", activity.cashId);
            activity.printHelper.renderTextImage(activity.previewText, activity.billTextView, "print", activity.cashId);
            try {
                // A print failure is only logged, so the UI message is still sent and the later
                // bills still print.
                activity.printBill();
            } catch (Exception e) {
                Log.d("print_err=", "" + e.getMessage());
            }
            try {
                Message msg = new Message();
                msg.obj = "1";
                activity.uiHandler.sendMessage(msg);
            } catch (Exception ex) {
            }
        }
    }
}
