/*
 * Item-click handler that copies the clicked bill item's details into the Bill_move activity, sets
 * the static itemMode to 2 and opens the item dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bill_move;

public class BillMoveItemClickListener3 implements AdapterView.OnItemClickListener {

    public final Bill_move activity;

    public BillMoveItemClickListener3(Bill_move activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        try {
            BillItem o = (BillItem) parent.getItemAtPosition(position);

            TextView z = (TextView) v.findViewById(R.id.no_);
            // Number and quantity come from the row's TextViews (no_ and item_qty), while name,
            // remarks and unit come from the BillItem object.
            activity.itemNo = z.getText().toString();

            TextView y = (TextView) v.findViewById(R.id.item_name);
            activity.itemName = o.getName();

            TextView x = (TextView) v.findViewById(R.id.item_qty);
            activity.itemQty = x.getText().toString();

            activity.itemRemarks = o.getRemarks();
            activity.unitName = o.getUnitName();
            activity.unitValue = o.getUnitValue();

            // The mode is set before showItemDialog runs; any failure, such as a failed cast, is
            // only printed.
            Bill_move.itemMode = 2;
            activity.showItemDialog();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
