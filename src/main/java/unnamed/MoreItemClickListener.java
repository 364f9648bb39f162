/*
 * Click listener that forwards the clicked view to Bill_inv's more_item, which handles the click.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bill_inv;

public class MoreItemClickListener implements View.OnClickListener {
    public final Bill_inv activity;
    public MoreItemClickListener(Bill_inv activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.more_item(v);
    }
}
