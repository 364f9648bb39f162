/*
 * Puts the picked adjustment type's text into toTrNameField, moves focus on to the bill number and
 * marks the adjustment as changed.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Bill_adj;

/** An adjustment type (increase/decrease) picked. */
public class ToTrNameClickListener implements AdapterView.OnItemClickListener {
    public final Bill_adj activity;

    public ToTrNameClickListener(Bill_adj activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.toTrNameField.setText(parent.getItemAtPosition(position).toString());
        activity.billNoField.requestFocus();
        // The same saveState value that TrNameClickListener sets after a branch pick.
        activity.saveState = 1;
    }
}
