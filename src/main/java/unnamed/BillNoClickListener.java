/*
 * Selects all of the bill number on a tap, so the next typing replaces it.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bill_edit;

/** Selects the bill number so a tap can overwrite it. */
public class BillNoClickListener implements View.OnClickListener {
    public final Bill_edit activity;

    public BillNoClickListener(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.billNoField.selectAll();
    }
}
