/*
 * Tapping Bill_edit's currency field opens the pick dialog with the activity's currency adapter,
 * passing currencyText as the target field.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bill_edit;

/** Picks the bill currency. */
public class CurrencyTextClickListener implements View.OnClickListener {
    public final Bill_edit activity;

    public CurrencyTextClickListener(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showPickDialog(Bill_edit.getCurrencyAdapter(activity), activity.currencyText);
    }
}
