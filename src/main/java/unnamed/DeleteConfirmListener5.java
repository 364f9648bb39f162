/*
 * Reuses DeleteConfirmListener12 for Revenue_item_Report, supplying its dbHelper and reloadData;
 * the delete order, the null check and the error toast all come from the parent.
 */
package unnamed;

import android.widget.TextView;

import info.zalmenia.inventory.activity.Revenue_item_Report;

/** "Yes" of the delete prompt: removes the bill whose id is shown in idView and reloads the list. */
public class DeleteConfirmListener5 extends DeleteConfirmListener12 {

    public DeleteConfirmListener5(final Revenue_item_Report activity, TextView idView, TextView nameView) {
        super(activity, activity.dbHelper, new Runnable() {
            public void run() { activity.reloadData(); }
        }, idView, nameView);
    }
}
