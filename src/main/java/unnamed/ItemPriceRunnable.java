/*
 * Calls openItemPrices on the activity and, only after it returns, sends a Message whose obj is
 * "0" through activity.hand.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.item_price_exp;

public class ItemPriceRunnable implements Runnable {

    public final item_price_exp activity;

    public ItemPriceRunnable(item_price_exp activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openItemPrices();
        Message msg = new Message();
        msg.obj = "0";
        activity.hand.sendMessage(msg);
    }
}
