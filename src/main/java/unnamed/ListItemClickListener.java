/*
 * Item-click handler for two screens; the constructor used sets exactly one of activity and daily.
 * For Report8_item_movement_daily it looks up the tapped item's name and opens
 * FragmentStatePagerSupport with that item. For Bill_edit it copies the tapped row into the
 * activity's item fields and opens the item dialog in edit mode.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;
import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bill_edit;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport;
import info.zalmenia.inventory.activity.Report8_item_movement_daily;

/** A bill row tapped: edit it. */
public class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final Bill_edit activity;

    public ListItemClickListener(Bill_edit activity) {
        this.activity = activity;
        this.daily = null;
    }

    /** Item rows of the daily item report: the tapped item's movement in every branch. */
    public final Report8_item_movement_daily daily;

    public ListItemClickListener(Report8_item_movement_daily daily) {
        this.activity = null;
        this.daily = daily;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (daily != null) {
            // The item id comes from the row view's R.id.id text, not from the position or id
            // arguments.
            TextView idView = (TextView) view.findViewById(R.id.id);
            Cursor c = daily.dataHelper.db.rawQuery("select name from items where id=?", new String[]{idView.getText().toString()});
            // An id with no matching item leaves itemName as ""; the cursor is closed before the
            // intent is built.
            String itemName = c.moveToFirst() ? c.getString(0) : "";
            c.close();
            Intent intent = new Intent(daily, FragmentStatePagerSupport.class);
            // The extras send screen_no "7" and report_type 1, "%" for the branch and both dates,
            // and the item name as both item_name and title_.
            intent.putExtra("screen_no", "7");
            intent.putExtra("report_type", 1);
            intent.putExtra("item_name", itemName);
            intent.putExtra("br_name", "%");
            intent.putExtra("f_date", "%");
            intent.putExtra("t_date", "%");
            intent.putExtra("title_", itemName);
            daily.startActivity(intent);
            return;
        }
        // A tapped row opens the item dialog in edit mode (2) for that items_temp row.
        BillItem item = activity.itemsAdapter.getItem(position);
        activity.itemName = item.getName();
        activity.itemQty = item.getQty();
        // itemPrice takes getDiffQty and itemTotal takes getInventoryQty, so the dialog shows
        // whatever those BillItem getters return.
        activity.itemPrice = item.getDiffQty();
        activity.itemTotal = item.getInventoryQty();
        activity.itemRemarks = item.getRemarks();
        activity.itemUnit = item.getUnitName();
        activity.unitValue = item.getUnitValue();
        // itemNo identifies the tapped row for the dialog.
        activity.itemNo = item.getNo();
        // Mode 2 must be set before showItemDialog. ItemSaveClickListener reads it, so after a
        // save the dialog closes instead of being cleared.
        Bill_edit.itemDialogMode = 2;
        activity.showItemDialog();
    }
}
