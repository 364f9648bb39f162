/*
 * Turns a tap on a list row into an edit dialog, for either Bill_inv or Bill_adj depending on the
 * constructor used.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Bill_inv;

/**
 * A tap on a count line opens it in the entry dialog for editing.
 */
public class BillItemClickListener implements AdapterView.OnItemClickListener {
    public final Bill_inv activity;

    public BillItemClickListener(Bill_inv activity) {
        this.activity = activity;
    }

    /** Bill_adj: a tapped row opens the row dialog in edit mode (2). */
    public info.zalmenia.inventory.activity.Bill_adj billAdj;

    /**
     * With this constructor activity is null, and onItemClick must take the billAdj branch.
     */
    public BillItemClickListener(info.zalmenia.inventory.activity.Bill_adj billAdj) {
        this.activity = null;
        this.billAdj = billAdj;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A set billAdj takes priority; only the Bill_inv constructor leaves it null.
        if (billAdj != null) {
            BillItem item = (BillItem) parent.getItemAtPosition(position);
            billAdj.rowNo = item.getNo();
            billAdj.itemName = item.getName();
            billAdj.qtyText = item.getQty();
            // priceText comes from slot 5 and totalText from slot 3, so the row must have been
            // built in that order.
            billAdj.priceText = item.getDiffQty();
            billAdj.totalText = item.getInventoryQty();
            billAdj.itemRemarks = item.getRemarks();
            billAdj.unitName = item.getUnitName();
            billAdj.unitValue = item.getUnitValue();
            // The static mode is set before the dialog is shown, so the dialog opens in edit mode.
            info.zalmenia.inventory.activity.Bill_adj.actionMode = 2;
            billAdj.showAddItemDialog();
            return;
        }
        // Also used by the multi-choice edit, so a tap and an action-mode edit fill the same
        // fields.
        editLine(activity, (BillItem) parent.getItemAtPosition(position));
    }

    /** Puts the line into the entry fields and shows the dialog in edit mode (2). */
    public static void editLine(Bill_inv activity, BillItem item) {
        activity.it_index = item.getNo();
        activity.save_name = item.getItemName();
        activity.save_qty = item.getQtyText();
        activity.save_remarks = item.getRemarks();
        activity.save_units = item.getUnitName();
        // A missing or empty unit value becomes "1".
        activity.save_unit_val = item.getUnitVal() == null || item.getUnitVal().length() == 0 ? "1" : item.getUnitVal();
        Bill_inv.edit_mode = 2;
        activity.show_dialog();
    }
}
