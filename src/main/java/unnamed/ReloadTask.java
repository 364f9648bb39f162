/*
 * One worker task for two screens. The constructor used decides the target, and each branch loads
 * data and then sends "0" to that screen's handler.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Moves2;

/** Runs the list query off the UI thread, then hands the cursor over through the screen's handler. */
public class ReloadTask implements Runnable {
    /**
     * Set only by the Moves2 constructor. It is null when bills is used.
     */
    public Moves2 moves;

    public ReloadTask(Moves2 moves) {
        this.moves = moves;
    }

    /**
     * Set only by the Bills2_ constructor. It is null when moves is used.
     */
    public info.zalmenia.inventory.activity.Bills2_ bills;

    public ReloadTask(info.zalmenia.inventory.activity.Bills2_ bills) {
        this.bills = bills;
    }

    @Override
    public void run() {
        // bills is checked first and returns early, so if both were set only bills would reload.
        if (bills != null) {
            bills.queryTransactions();
            // bindCursor is posted to the UI thread, and a "0" message is also sent to uiHandler.
            bills.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bills.bindCursor(bills.c);
                }
            });
            Message msg = new Message();
            msg.obj = "0";
            bills.uiHandler.sendMessage(msg);
            return;
        }
        // For Moves2, RefreshHandler shows the cursor that loadCursor left in pendingCursor.
        if (moves != null) {
            moves.loadCursor();
            Message msg = new Message();
            msg.obj = "0";
            moves.refreshHandler.sendMessage(msg);
        }
    }
}
