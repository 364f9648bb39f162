/*
 * Defers a call to Customer_Det_List_edit4.reloadItems with the mode fixed at construction, so the
 * reload runs whenever the runnable is executed.
 */
package unnamed;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class DelayedRunnable2 implements Runnable {
    public final Customer_Det_List_edit4 activity;
    public final int mode;

    public DelayedRunnable2(Customer_Det_List_edit4 activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        activity.reloadItems(mode);
    }
}
