/*
 * Binds the shared DeleteConfirmListener2 to Report2_supp_balance. It passes the activity's dao, a
 * callback that reruns loadFilteredRows and the view holding the id.
 */
package unnamed;

import android.widget.TextView;

import info.zalmenia.inventory.activity.Report2_supp_balance;

/** "Yes" of the delete prompt: removes the entry whose id is shown in idView and reloads the list. */
public class SupplierRemoveConfirmListener extends DeleteConfirmListener2 {

    public SupplierRemoveConfirmListener(final Report2_supp_balance activity, TextView idView) {
        super(activity, activity.dao, new Runnable() {
            public void run() { activity.loadFilteredRows(); }
        }, idView);
    }
}
