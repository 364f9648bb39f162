/*
 * Reads the ReportRow3 of the picked suggestion and passes its name to applyItemSelection, the
 * same call a scan in mode 3 uses, so both paths fill the dialog alike.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.item_price_exp;

/**
 * A suggestion picked in the item field of the price dialog fills in the item's unit and cost.
 */
public class ItemPriceGroupItemClickListener implements AdapterView.OnItemClickListener {
    public final item_price_exp activity;

    public ItemPriceGroupItemClickListener(item_price_exp activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ReportRow3 row = (ReportRow3) parent.getItemAtPosition(position);
        activity.applyItemSelection(row.getName());
    }
}
