/*
 * Opens the bill editor's pick dialog with the cash accounts as choices; the picked one goes into
 * the activity's cashText field.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bill_edit;

/** Picks the cash account of a cash bill. */
public class CashClickListener implements View.OnClickListener {
    public final Bill_edit activity;

    public CashClickListener(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showPickDialog(Bill_edit.getCashAdapter(activity), activity.cashText);
    }
}
