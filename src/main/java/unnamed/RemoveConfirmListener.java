/*
 * Delete confirm for Expenses. DeleteConfirmListener2 gets dbHelper, idView and a callback that
 * reloads the list.
 */
package unnamed;

import android.widget.TextView;

import info.zalmenia.inventory.activity.Expenses;

/** "Yes" of the delete prompt: removes the entry whose id is shown in idView and reloads the list. */
public class RemoveConfirmListener extends DeleteConfirmListener2 {

    public RemoveConfirmListener(final Expenses activity, TextView idView) {
        // activity is final so the anonymous Runnable can capture it.
        super(activity, activity.dbHelper, new Runnable() {
            public void run() { activity.reloadList(); }
        }, idView);
    }
}
