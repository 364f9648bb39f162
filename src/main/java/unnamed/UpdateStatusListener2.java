/*
 * Same wiring as UpdateStatusListener for Report8_item_movement_daily: its dataHelper, the row's
 * name and icon views, and reloadItems as the callback.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Report8_item_movement_daily;

/** "Yes" of the enable/disable prompt: flips the fav flag of the category named in nameView. */
public class UpdateStatusListener2 extends StatusConfirmListener {

    public UpdateStatusListener2(final Report8_item_movement_daily activity, TextView nameView, ImageView favIcon) {
        super(activity, activity.dataHelper, new Runnable() {
            public void run() { activity.reloadItems(); }
        }, nameView, favIcon);
    }
}
