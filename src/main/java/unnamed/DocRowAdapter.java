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

/** Rows of the bill editor (items_temp as BillItem). */
public class DocRowAdapter extends ArrayAdapter<BillItem> {
    public final Context context;
    public final int layoutResId;
    public final List<BillItem> items;
    /** Positions marked by the voucher screen's selection (cleared on each refill). */
    public java.util.ArrayList<Integer> selectedIds = new java.util.ArrayList<>();
    /** Rows checked in the action mode, by position. */
    public SparseBooleanArray selection = new SparseBooleanArray();

    public DocRowAdapter(Context context, int layoutResId, List<BillItem> items) {
        super(context, layoutResId, items);
        this.context = context;
        this.layoutResId = layoutResId;
        this.items = items;
    }

    /** A copy, so ending the action mode (which clears the selection) keeps what was checked. */
    public SparseBooleanArray getCheckedItems() {
        return selection.clone();
    }

    public void toggleSelection(int position) {
        if (selection.get(position)) {
            selection.delete(position);
        } else {
            selection.put(position, true);
        }
        notifyDataSetChanged();
    }

    public void notifySelectionChanged() {
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(layoutResId, parent, false);
        BillItem item = items.get(position);
        ((TextView) row.findViewById(R.id.no_)).setText(item.getNo());
        ((TextView) row.findViewById(R.id.item_name)).setText(item.getName());
        ((TextView) row.findViewById(R.id.item_qty)).setText(item.getQty());
        ((TextView) row.findViewById(R.id.item_unit)).setText(item.getUnitName());
        ((TextView) row.findViewById(R.id.item_price)).setText(item.getDiffQty());
        ((TextView) row.findViewById(R.id.item_total)).setText(item.getInventoryQty());
        ((TextView) row.findViewById(R.id.item_remarks)).setText(item.getRemarks());
        row.setBackgroundColor(selection.get(position) ? Color.LTGRAY : Color.WHITE);
        return row;
    }
}
