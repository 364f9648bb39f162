/*
 * Serves one image button on two screens: the constructor used sets exactly one of activity and
 * billAdj, and onClick branches on which one is non-null.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import info.zalmenia.inventory.activity.Bill_adj;
import info.zalmenia.inventory.activity.Bill_edit;
import info.zalmenia.inventory.helper.Calculator;

/** Opens the calculator for the item price. */
public class AddAmountClickListener implements View.OnClickListener {
    public final Bill_edit activity;
    public final Bill_adj billAdj;

    public AddAmountClickListener(Bill_edit activity) {
        this.activity = activity;
        this.billAdj = null;
    }

    /** Bill_adj has no calculator result; the same image shows the item's stock and prices (more_item). */
    public AddAmountClickListener(Bill_adj billAdj) {
        this.activity = null;
        this.billAdj = billAdj;
    }

    @Override
    public void onClick(View view) {
        // billAdj is tested first because activity is null whenever billAdj is set.
        if (billAdj != null) {
            billAdj.more_item(view);
            return;
        }
        // Request 2 is read back as calc_result in Bill_edit.onActivityResult.
        activity.startActivityForResult(new Intent(activity, Calculator.class), 2);
    }
}
