/*
 * Array adapter that keeps two lists: items, the rows shown, and allItems, a copy taken at
 * construction that the filter searches. getCount, getItem and getView read only items. The filter
 * builds a new list from allItems and swaps it into items on publish. remove drops a row from both
 * lists, and selectedItems marks row positions for the background colour.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import info.zalmenia.inventory.R;

/**
 * Name list of the simple master screens (item groups, currencies, groups, items): name with phone
 * or address when present; filterable by name; selectedItems drives the row background.
 */
public class InfoAdapter extends ArrayAdapter<CustomerSummary> implements Filterable {
    public final Context context;
    public final int layoutResId;
    /**
     * Starts as the very list given to the constructor and is replaced by each filter result.
     */
    public List<CustomerSummary> items;
    /**
     * The filter's source, so a narrow query followed by an empty one brings every row back.
     */
    public final List<CustomerSummary> allItems;
    /**
     * Holds positions in items, not in allItems, so after a filter the same number can point at
     * another row.
     */
    public ArrayList<Integer> selectedItems = new ArrayList<>();

    public InfoAdapter(Context context, int layoutResId, ArrayList<CustomerSummary> items) {
        super(context, layoutResId, items);
        this.context = context;
        this.layoutResId = layoutResId;
        this.items = items;
        this.allItems = new ArrayList<>(items);
    }

    public void toggleSelection(int position) {
        // Integer.valueOf makes remove drop the value; an int argument would instead remove the
        // entry at that index.
        if (selectedItems.contains(position)) selectedItems.remove(Integer.valueOf(position));
        else selectedItems.add(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() { return items.size(); }

    @Override
    public CustomerSummary getItem(int position) { return items.get(position); }

    @Override
    public void remove(CustomerSummary item) {
        // Removed from both lists so the row does not come back with the next filter.
        items.remove(item);
        allItems.remove(item);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when the list has no view to reuse.
        if (convertView == null) convertView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        CustomerSummary s = items.get(position);
        ((TextView) convertView.findViewById(R.id.info_name)).setText(s.getName());
        TextView phone = (TextView) convertView.findViewById(R.id.info_phone);
        // Layouts without phone or address views show just the name.
        if (phone != null) phone.setText(s.getPhone());
        TextView address = (TextView) convertView.findViewById(R.id.info_address);
        if (address != null) address.setText(s.getAddress());
        // Both colours are set every time, because a reused view may still carry the colour of its
        // previous row.
        convertView.setBackgroundColor(selectedItems.contains(position) ? Color.LTGRAY : Color.WHITE);
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The query is lowercased and trimmed, so " Ab " becomes "ab" and keeps names such
                // as "Cable" and "Tab"; an empty query keeps every row.
                String q = constraint == null ? "" : constraint.toString().toLowerCase(Locale.getDefault()).trim();
                ArrayList<CustomerSummary> out = new ArrayList<>();
                for (CustomerSummary s : allItems)
                    if (q.length() == 0 || String.valueOf(s.getName()).toLowerCase(Locale.getDefault()).contains(q)) out.add(s);
                FilterResults r = new FilterResults();
                r.values = out;
                r.count = out.size();
                return r;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only items is swapped; allItems keeps every row for the next search.
                items = (List<CustomerSummary>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
