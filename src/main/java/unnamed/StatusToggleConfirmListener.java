/*
 * Plugs Report9_expenses_balance_daily into StatusConfirmListener. It passes its dataManager as
 * the store, the name view, the icon and a callback that calls reloadData.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Report9_expenses_balance_daily;

/** "Yes" of the enable/disable prompt: flips the fav flag of the category named in nameView. */
public class StatusToggleConfirmListener extends StatusConfirmListener {

    public StatusToggleConfirmListener(final Report9_expenses_balance_daily activity, TextView nameView, ImageView favIcon) {
        super(activity, activity.dataManager, new Runnable() {
            public void run() { activity.reloadData(); }
        }, nameView, favIcon);
    }
}
