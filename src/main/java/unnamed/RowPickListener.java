/*
 * Applies a unit chosen from a list dialog to the bill editor's current item row: it sets the unit
 * label and factor, looks up a price for that unit, refreshes the row's amounts and closes the
 * dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

import info.zalmenia.inventory.activity.Bill_edit;

/** A unit picked for the item row. */
public class RowPickListener implements AdapterView.OnItemClickListener {
    public final Bill_edit activity;
    public final Dialog dialog;

    public RowPickListener(Bill_edit activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * A unit row from UnitClickListener: the unit code goes to the unit label, its factor to the
     * price field's tag (read by recalcItemAmounts and saveItem), and the price hint follows.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The list adapter must hold Map<String, String> rows with "unit" and "u_val" keys; any
        // other item type fails this cast.
        @SuppressWarnings("unchecked")
        Map<String, String> row = (Map<String, String>) parent.getItemAtPosition(position);
        String name = activity.itemNameField.getText().toString();
        activity.unitText.setText(row.get("unit"));
        activity.priceField.setTag(row.get("u_val"));
        double price = activity.helper.getItemPrice(name, activity.currencyText.getText().toString(),
                Bill_edit.getTrType(activity), Bill_edit.getBackCheck(activity).isChecked(), "" + activity.backBillNo,
                Bill_edit.getTrType(activity), row.get("unit"));
        // A price of zero or less leaves the hint empty rather than showing 0.
        activity.priceField.setHint(price <= 0.0 ? "" : activity.helper.formatNumber(String.valueOf(price)));
        activity.recalcItemAmounts(2);
        dialog.dismiss();
    }
}
