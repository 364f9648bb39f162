/*
 * Extends BillItemAdapter's rows by filling the price and total cells from each BillItem, and
 * exposes the shared checked-row array for the action mode.
 */
package unnamed;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import info.zalmenia.inventory.R;

/** Rows of the bill editor (items_temp as BillItem), with their price and total. */
public class DocRowAdapter extends BillItemAdapter {
    /** Positions marked by the voucher screen's selection (cleared on each refill). */
    public java.util.ArrayList<Integer> selectedIds = new java.util.ArrayList<>();
    /** Rows checked in the action mode, by position (the same array as selectedItems). */
    public SparseBooleanArray selection = selectedItems;

    public DocRowAdapter(Context context, int layoutResId, List<BillItem> items) {
        super(context, layoutResId, items);
    }

    /** A copy, so ending the action mode (which clears the selection) keeps what was checked. */
    public SparseBooleanArray getCheckedItems() {
        // Callers get a snapshot that later toggles or clears leave unchanged.
        return selection.clone();
    }

    public void notifySelectionChanged() {
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class builds or reuses the row, then the two extra cells are overwritten:
        // item_price from getDiffQty and item_total from getInventoryQty.
        View row = super.getView(position, convertView, parent);
        BillItem item = items.get(position);
        ((TextView) row.findViewById(R.id.item_price)).setText(item.getDiffQty());
        ((TextView) row.findViewById(R.id.item_total)).setText(item.getInventoryQty());
        return row;
    }
}
