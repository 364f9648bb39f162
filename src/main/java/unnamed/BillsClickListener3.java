/*
 * View click handler that forwards the clicked view to the activity's onRefreshClick and discards
 * any exception it throws.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bills2;

public class BillsClickListener3 implements View.OnClickListener {

    public final Bills2 activity;

    public BillsClickListener3(Bills2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.onRefreshClick(v);

        } catch (Exception ignored) {

        }
    }
}
