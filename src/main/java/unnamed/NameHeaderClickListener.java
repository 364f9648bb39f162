/*
 * Forwards clicks on Bill_edit's name header to view_item_info2, passing the clicked view along.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bill_edit;

/** The underlined item name header shows the stock and prices. */
public class NameHeaderClickListener implements View.OnClickListener {
    public final Bill_edit activity;

    public NameHeaderClickListener(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.view_item_info2(view);
    }
}
