/*
 * Binds Revenue_customer_Report to StatusConfirmListener. It passes the activity's dbHelper as the
 * store, the name view, the icon and a callback that runs reloadInBackground.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Revenue_customer_Report;

/** "Yes" of the enable/disable prompt: flips the fav flag of the category named in nameView. */
public class StatusConfirmListener5 extends StatusConfirmListener {

    public StatusConfirmListener5(final Revenue_customer_Report activity, TextView nameView, ImageView favIcon) {
        super(activity, activity.dbHelper, new Runnable() {
            public void run() { activity.reloadInBackground(); }
        }, nameView, favIcon);
    }
}
