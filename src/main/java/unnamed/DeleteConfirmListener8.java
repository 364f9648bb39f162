/*
 * Reuses DeleteConfirmListener12 for the Bills screen, with dao as helper and a reload that calls
 * refresh and then reloadData(true).
 */
package unnamed;

import android.widget.TextView;

import info.zalmenia.inventory.activity.Bills;

public class DeleteConfirmListener8 extends DeleteConfirmListener12 {

    public DeleteConfirmListener8(final Bills activity, TextView idText, TextView nameText) {
        super(activity, activity.dao, new Runnable() {
            public void run() { activity.refresh(); activity.reloadData(true); }
        }, idText, nameText);
    }
}
