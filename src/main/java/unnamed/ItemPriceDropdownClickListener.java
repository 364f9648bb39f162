/*
 * On click, loads the stored history for the item name currently typed and shows it in a dialog,
 * together with the name, unit and price fields.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;

import info.zalmenia.inventory.activity.item_price_exp;

public class ItemPriceDropdownClickListener implements View.OnClickListener {
    public final item_price_exp activity;

    public ItemPriceDropdownClickListener(item_price_exp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The name text is read twice, once for the history lookup and once for the dialog, both
        // within the same click.
        ArrayAdapter adapter = new ArrayAdapter<>(activity,
                android.R.layout.simple_spinner_dropdown_item,
                activity.dbHelper.getHistory(activity.info_name.getText().toString()));
        activity.showHistoryDialog(adapter,
                activity.info_name.getText().toString(),
                activity.text_unit,
                activity.info_price_set);
    }
}
