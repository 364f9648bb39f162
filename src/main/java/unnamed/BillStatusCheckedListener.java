/*
 * Keeps a Bill_edit activity's purchase status header in step with its status switch, showing the
 * cash label when checked and the post label otherwise, then logs the header text and switch
 * state.
 */
package unnamed;

import android.util.Log;
import android.widget.CompoundButton;
import android.widget.TextView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bill_edit;

public class BillStatusCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Bill_edit activity;

    public BillStatusCheckedListener(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // The state is read from itemStatusSwitch, not from the callback's compoundButton or
        // checked arguments.
        activity.purchaseStatusHeader.setText(activity.itemStatusSwitch.isChecked() ? activity.getString(R.string.bill_cash) : activity.getString(R.string.bill_post));
        Log.d("item_status_p=", activity.purchaseStatusHeader.getText().toString() + "#" + activity.itemStatusSwitch.isChecked());

    }
}
