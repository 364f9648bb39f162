/*
 * Binds Report2_supp_balance to StatusConfirmListener with its dao, the name view, the fav icon
 * and a callback that calls loadFilteredRows.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Report2_supp_balance;

/** "Yes" of the enable/disable prompt: flips the fav flag of the category named in nameView. */
public class SupplierStatusConfirmListener extends StatusConfirmListener {

    public SupplierStatusConfirmListener(final Report2_supp_balance activity, TextView nameView, ImageView favIcon) {
        super(activity, activity.dao, new Runnable() {
            public void run() { activity.loadFilteredRows(); }
        }, nameView, favIcon);
    }
}
