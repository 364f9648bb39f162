package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bill_inv_check;

/**
 * Opens the date picker (dialog 0) of the reconciliation.
 */
public class DateClickListener2 implements View.OnClickListener {
    public final Bill_inv_check activity;

    public DateClickListener2(Bill_inv_check activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(0);
    }
}
