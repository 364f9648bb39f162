/*
 * Wires Action_list into the shared StatusConfirmListener by passing the activity, its dao as the
 * store, the name view, the icon and a callback that only calls loadTitles.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Action_list;

/** "Yes" of the enable/disable prompt: flips the fav flag of the category named in nameView. */
public class StatusConfirmListener2 extends StatusConfirmListener {

    public StatusConfirmListener2(final Action_list activity, TextView nameView, ImageView favIcon) {
        // The anonymous Runnable captures the activity parameter, which is why that parameter is
        // declared final.
        super(activity, activity.dao, new Runnable() {
            public void run() { activity.loadTitles(); }
        }, nameView, favIcon);
    }
}
