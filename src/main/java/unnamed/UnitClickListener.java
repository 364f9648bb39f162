/*
 * Unit button handler shared by three bill screens; the constructor used decides the branch.
 * Bill_inv gets the item's units in a list dialog whose pick is applied here. Bill_adj lists item
 * names matching its dialog field, and Bill_edit lists the item's unit rows, each leaving the pick
 * to its own dialog method.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.SimpleAdapter;

import info.zalmenia.inventory.activity.Bill_adj;
import info.zalmenia.inventory.activity.Bill_edit;
import info.zalmenia.inventory.activity.Bill_inv;

/** Lists the units of the item; RowPickListener takes the chosen one. */
public class UnitClickListener implements View.OnClickListener {
    public final Bill_edit activity;
    public final Bill_adj billAdj;

    // Bill_inv: the units of the entered item; the pick sets the unit and its base-unit pieces
    public Bill_inv billInv;

    public UnitClickListener(Bill_inv billInv) {
        this.activity = null;
        this.billAdj = null;
        this.billInv = billInv;
    }

    /**
     * Leaves billInv null, so clicks skip the Bill_inv branch and reach the Bill_edit code.
     */
    public UnitClickListener(Bill_edit activity) {
        this.activity = activity;
        this.billAdj = null;
    }

    public UnitClickListener(Bill_adj billAdj) {
        this.activity = null;
        this.billAdj = billAdj;
    }

    @Override
    public void onClick(View view) {
        // Branch order matters: billInv is tested first, then billAdj, and activity is used only
        // when both are null.
        if (billInv != null) {
            final String item = billInv.tv_it_name.getText().toString();
            final String[] units = billInv.myDb.getHistory(item).toArray(new String[0]);
            new android.app.AlertDialog.Builder(billInv).setItems(units, new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(android.content.DialogInterface dialog, int which) {
                    billInv.tv_unit.setText(units[which]);
                    // The unit's amount is stored as String.valueOf text in the quantity field's
                    // tag, not shown on screen.
                    billInv.tv_it_qty.setTag(String.valueOf(billInv.myDb.getUnitAmount(item, units[which])));
                }
            }).show();
            return;
        }
        if (billAdj != null) {
            billAdj.showListDialog(new ArrayAdapter<>(billAdj, android.R.layout.simple_list_item_1,
                    billAdj.helper.searchItemNames(billAdj.dialogItemNameField.getText().toString())));
            return;
        }
        String name = activity.itemNameField.getText().toString();
        // Each row map's "unit" goes to the first line and its "u_val" to the second.
        SimpleAdapter adapter = new SimpleAdapter(activity, activity.helper.getItemUnitRows(name),
                android.R.layout.simple_list_item_2, new String[]{"unit", "u_val"},
                new int[]{android.R.id.text1, android.R.id.text2});
        activity.showRowsDialog(adapter);
    }
}
