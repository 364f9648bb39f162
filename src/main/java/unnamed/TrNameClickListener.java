/*
 * A branch pick fills trNameField, moves focus to the adjustment type field, refreshes the
 * adapters and the bill number hint, and sets saveState to 1.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Bill_adj;

/** A branch picked for the adjustment. */
public class TrNameClickListener implements AdapterView.OnItemClickListener {
    public final Bill_adj activity;

    public TrNameClickListener(Bill_adj activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.trNameField.setText(parent.getItemAtPosition(position).toString());
        activity.toTrNameField.requestFocus();
        // Called after setText, so both refreshes find the new branch already in trNameField.
        activity.setupAdapters();
        activity.refreshBillNoHint();
        activity.saveState = 1;
    }
}
