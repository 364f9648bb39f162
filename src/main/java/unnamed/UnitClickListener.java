package unnamed;

import android.view.View;
import android.widget.SimpleAdapter;

import info.zalmenia.inventory.activity.Bill_edit;

/** Lists the units of the item; RowPickListener takes the chosen one. */
public class UnitClickListener implements View.OnClickListener {
    public final Bill_edit activity;

    public UnitClickListener(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String name = activity.itemNameField.getText().toString();
        SimpleAdapter adapter = new SimpleAdapter(activity, activity.helper.getItemUnitRows(name),
                android.R.layout.simple_list_item_2, new String[]{"unit", "u_val"},
                new int[]{android.R.id.text1, android.R.id.text2});
        activity.showRowsDialog(adapter);
    }
}
