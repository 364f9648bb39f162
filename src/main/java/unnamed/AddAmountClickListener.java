package unnamed;

import android.content.Intent;
import android.view.View;

import info.zalmenia.inventory.activity.Bill_edit;

/** Opens the calculator for the item price. */
public class AddAmountClickListener implements View.OnClickListener {
    public final Bill_edit activity;

    public AddAmountClickListener(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Request 2 is read back as calc_result in Bill_edit.onActivityResult.
        activity.startActivityForResult(new Intent(activity, CalcActivity.class), 2);
    }
}
