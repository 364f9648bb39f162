/*
 * Puts the picked unit in unitField and shows the item's cost scaled to that unit in costField. It
 * hides that field when the result is zero, then closes the picker.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.item_price_exp;

/**
 * A unit picked for the item: shown in the unit field, and the average cost for that unit below.
 */
public class ItemPriceHistoryClickListener implements AdapterView.OnItemClickListener {
    public final item_price_exp activity;
    public final TextView unitField;
    public final String itemName;
    public final TextView costField;
    public final Dialog dialog;

    public ItemPriceHistoryClickListener(item_price_exp activity, TextView unitField, String itemName, TextView costField, Dialog dialog) {
        this.activity = activity;
        this.unitField = unitField;
        this.itemName = itemName;
        this.costField = costField;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String unit = parent.getItemAtPosition(position).toString();
        unitField.setText(unit);
        // Cost is the item's cost times the unit's amount: 2.5 per base unit and a unit of 12 give
        // 30.0, which formatAmount then formats.
        double cost = activity.dbHelper.getItemCost(itemName) * activity.dbHelper.getUnitAmount(itemName, unit);
        // Zero from either factor hides the line rather than showing a zero cost.
        if (cost != 0) {
            costField.setText(activity.getString(R.string.item_cost_avg) + ": " + activity.dbHelper.formatAmount(String.valueOf(cost)));
            costField.setVisibility(View.VISIBLE);
        } else {
            costField.setVisibility(View.GONE);
        }
        dialog.dismiss();
    }
}
