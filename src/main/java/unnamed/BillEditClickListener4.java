/*
 * View click handler whose only effect is setting the Bill_edit activity's viewClicked flag to
 * true; nothing here resets it.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bill_edit;

public class BillEditClickListener4 implements View.OnClickListener {

    public final Bill_edit activity;

    public BillEditClickListener4(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewClicked = true;
    }
}
