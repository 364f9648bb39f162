/*
 * Adapts DeleteConfirmListener2 to Report8_item_movement_daily, using dataHelper for the single
 * transactions delete and reloadItems as reload; the null check and toast come from the parent.
 */
package unnamed;

import android.widget.TextView;

import info.zalmenia.inventory.activity.Report8_item_movement_daily;

/** "Yes" of the delete prompt: removes the entry whose id is shown in idView and reloads the list. */
public class DeleteItemListener3 extends DeleteConfirmListener2 {

    public DeleteItemListener3(final Report8_item_movement_daily activity, TextView idView) {
        super(activity, activity.dataHelper, new Runnable() {
            public void run() { activity.reloadItems(); }
        }, idView);
    }
}
