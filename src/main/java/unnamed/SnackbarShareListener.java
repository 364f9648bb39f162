/*
 * A thin click handler: all the work happens in showShareBillDialog, and the clicked view is not
 * used.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bill_edit;

/** The share icon of the balance snackbar opens the share choices of the bill. */
public class SnackbarShareListener implements View.OnClickListener {
    public final Bill_edit activity;

    public SnackbarShareListener(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showShareBillDialog();
    }
}
