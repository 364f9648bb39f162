/*
 * Task that selects all text in a Customer_Det_List_edit2 searchView, but only when the stored
 * position is 4; any other position does nothing.
 */
package unnamed;

import info.zalmenia.inventory.activity.Customer_Det_List_edit2;

public class SelectAllRunnable implements Runnable {
    public final Customer_Det_List_edit2 thread;
    public final int position;

    public SelectAllRunnable(Customer_Det_List_edit2 thread, int position) {
        this.thread = thread;
        this.position = position;
    }

    @Override
    public void run() {
        if (position == 4)
            thread.searchView.selectAll();
    }
}
