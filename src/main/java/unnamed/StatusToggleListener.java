/*
 * Connects supp_balance_det to StatusConfirmListener through the activity's dbManager, the name
 * view and icon, and a callback that calls refresh.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import info.zalmenia.inventory.activity.supp_balance_det;

/** "Yes" of the enable/disable prompt: flips the fav flag of the category named in nameView. */
public class StatusToggleListener extends StatusConfirmListener {

    public StatusToggleListener(final supp_balance_det activity, TextView nameView, ImageView favIcon) {
        super(activity, activity.dbManager, new Runnable() {
            public void run() { activity.refresh(); }
        }, nameView, favIcon);
    }
}
