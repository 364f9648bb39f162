package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bill_edit;

/** Opens the bill date picker. */
public class DateClickListener implements View.OnClickListener {
    public final Bill_edit activity;

    public DateClickListener(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Dialog 0 is the bill date (Bill_edit.onCreateDialog).
        activity.showDialog(0);
    }
}
