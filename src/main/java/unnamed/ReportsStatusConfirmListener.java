/*
 * Passes StatusConfirmListener the activity, its dbHelper, a Runnable that rebuilds the menu list
 * through setupMenuList, and the name view and icon.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Reports_list;

/** "Yes" of the enable/disable prompt: flips the fav flag of the category named in nameView. */
public class ReportsStatusConfirmListener extends StatusConfirmListener {

    public ReportsStatusConfirmListener(final Reports_list activity, TextView nameView, ImageView favIcon) {
        // The activity parameter is final so that the anonymous Runnable can capture it.
        super(activity, activity.dbHelper, new Runnable() {
            public void run() { activity.setupMenuList(); }
        }, nameView, favIcon);
    }
}
