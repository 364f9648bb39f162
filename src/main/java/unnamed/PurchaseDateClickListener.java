package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bill_edit;

/** Opens the date picker of the quick purchase dialog. */
public class PurchaseDateClickListener implements View.OnClickListener {
    public final Bill_edit activity;

    public PurchaseDateClickListener(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Dialog 4 is the purchase date (Bill_edit.onCreateDialog).
        activity.showDialog(4);
    }
}
