/*
 * Adapts a list of BillItem rows for a list view and keeps the set of positions checked in the
 * action mode.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import info.zalmenia.inventory.R;

/** Rows of a branch transfer (items_temp as BillItem). */
public class BillItemAdapter extends ArrayAdapter<BillItem> {
    public final Context context;
    public final int layoutResId;
    public final List<BillItem> items;
    /** Rows checked in the action mode, by position. */
    public SparseBooleanArray selectedItems = new SparseBooleanArray();

    public BillItemAdapter(Context context, int layoutResId, List<BillItem> items) {
        super(context, layoutResId, items);
        this.context = context;
        this.layoutResId = layoutResId;
        this.items = items;
    }

    /**
     * Toggling position 3 twice adds and then removes key 3; every call redraws the list.
     */
    public void toggleSelection(int position) {
        if (selectedItems.get(position)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given and inflates the layout only otherwise.
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(layoutResId, parent, false);
        BillItem item = items.get(position);
        ((TextView) row.findViewById(R.id.no_)).setText(item.getNo());
        ((TextView) row.findViewById(R.id.item_name)).setText(item.getName());
        ((TextView) row.findViewById(R.id.item_qty)).setText(item.getQty());
        ((TextView) row.findViewById(R.id.item_unit)).setText(item.getUnitName());
        ((TextView) row.findViewById(R.id.item_remarks)).setText(item.getRemarks());
        // Sets the colour on every bind, so a recycled row never keeps the grey of a row that was
        // checked before.
        row.setBackgroundColor(selectedItems.get(position) ? Color.LTGRAY : Color.WHITE);
        return row;
    }
}
