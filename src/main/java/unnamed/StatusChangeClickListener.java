/*
 * Reuses StatusConfirmListener with Main's dbHelper and a reload step that calls Main.loadIds
 * after the fav update.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Main;

/** "Yes" of the enable/disable prompt: flips the fav flag of the category named in nameView. */
public class StatusChangeClickListener extends StatusConfirmListener {

    public StatusChangeClickListener(final Main activity, TextView nameView, ImageView favIcon) {
        super(activity, activity.dbHelper, new Runnable() {
            // Runs only after the update succeeds, inside the base class's try block.
            public void run() { activity.loadIds(); }
        }, nameView, favIcon);
    }
}
