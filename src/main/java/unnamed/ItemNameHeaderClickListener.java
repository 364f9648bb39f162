/*
 * Forwards a tap on the item name header to Bill_adj.view_item_info2, passing the tapped view
 * through unchanged.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bill_adj;

/** The underlined item name header shows the stock and prices. */
public class ItemNameHeaderClickListener implements View.OnClickListener {
    public final Bill_adj activity;

    public ItemNameHeaderClickListener(Bill_adj activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.view_item_info2(view);
    }
}
