/*
 * Unit-list click handler for Bill_adj. It looks up the chosen unit's conversion factor for the
 * dialog's item and records the unit. It then rescales the quantity hint and recalculates the
 * amounts.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Bill_adj;

public class ListDialogItemClickListener implements AdapterView.OnItemClickListener {
    public final Bill_adj activity;
    public final Dialog dialog;

    public ListDialogItemClickListener(Bill_adj activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /** A unit picked (UnitClickListener): its factor goes to the cost field's tag, the stock hint follows. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String unit = parent.getItemAtPosition(position).toString();
        String name = activity.dialogItemNameField.getText().toString();
        // The factor is read for the item name now in the dialog field, so that name must be set
        // before a unit is picked.
        double factor = activity.helper.getUnitValue(name, unit);
        activity.unitView.setText(unit);
        activity.unitValue = String.valueOf(factor);
        activity.itemPriceField.setTag(activity.unitValue);
        double stock = activity.loadItemQty(activity.trId, activity.rowNo);
        // The stock is shown in the chosen unit: 120 in the base unit with factor 12 gives a hint
        // of 10.0. Because this is double division, a factor of 0 gives Infinity or NaN and throws
        // nothing.
        activity.itemQtyField.setHint(String.valueOf(stock / factor));
        // recalcAmounts runs after unitValue and the tag are updated, so it can read the new
        // factor.
        activity.recalcAmounts(2);
        dialog.dismiss();
    }
}
