package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bill_move;

/** Opens the transfer date picker. */
public class DateClickListener3 implements View.OnClickListener {
    public final Bill_move activity;

    public DateClickListener3(Bill_move activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Dialog 0 is the transfer date (Bill_move.onCreateDialog).
        activity.showDialog(0);
    }
}
