/*
 * Confirm listener for the enable/disable prompt on the profit and loss screen. The work lives in
 * StatusConfirmListener, which gets the repository, the views and a callback.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Report7_profit_loss;

/** "Yes" of the enable/disable prompt: flips the fav flag of the category named in nameView. */
public class ProfitStatusConfirmListener extends StatusConfirmListener {

    public ProfitStatusConfirmListener(final Report7_profit_loss activity, TextView nameView, ImageView favIcon) {
        // The anonymous Runnable is the callback that calls refreshSummary. activity is final so
        // the Runnable can capture it.
        super(activity, activity.repository, new Runnable() {
            public void run() { activity.refreshSummary(); }
        }, nameView, favIcon);
    }
}
