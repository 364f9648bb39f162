/*
 * Binds ReportRow3 rows to a list and filters them by text. Two lists are kept: items holds every
 * row, and displayedItems holds the rows shown. getCount, getItem and getView read only
 * displayedItems, and the filter replaces it. columnCount decides both how many cells are visible
 * and which fields the filter searches, and selectedPositions holds the highlighted positions.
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
 * List adapter for report rows (ReportRow3): the row's id goes to R.id.id and its fields 1..8 to
 * R.id.f1..f8. viewType 4 shows three columns (name, debit, credit), 15 five; other types all
 * eight. The filter keeps the rows whose shown columns contain the search text; displayedItems
 * holds the rows currently shown, items all rows.
 */
public class ItemListAdapter2 extends ArrayAdapter<ReportRow3> implements Filterable {
    public Context context;
    public int layoutResId;
    public List<ReportRow3> items;
    public List<ReportRow3> displayedItems;
    public int viewType;
    public boolean multiSelect;
    public boolean sortable;
    public int selectionMode;
    /**
     * Holds positions in displayedItems, not rows, so after the filter changes the list a
     * highlight stays on whatever row now sits at that position.
     */
    public ArrayList<Integer> selectedPositions = new ArrayList<>();
    public Filter filter;
    public LayoutInflater inflater;

    public ItemListAdapter2(Context context, int layoutResId, List<ReportRow3> items, int viewType) {
        this(context, layoutResId, items, viewType, false, false, 0);
    }

    public ItemListAdapter2(Context context, int layoutResId, List<ReportRow3> items, int viewType, boolean multiSelect, int selectionMode) {
        this(context, layoutResId, items, viewType, multiSelect, false, selectionMode);
    }

    public ItemListAdapter2(Context context, int layoutResId, List<ReportRow3> items, int viewType, boolean multiSelect, boolean sortable, int selectionMode) {
        super(context, layoutResId, items);
        this.context = context;
        this.layoutResId = layoutResId;
        this.items = items;
        // Both fields start as the same list object, and remove relies on that identity to avoid
        // removing a row twice.
        this.displayedItems = items;
        this.viewType = viewType;
        this.multiSelect = multiSelect;
        this.sortable = sortable;
        this.selectionMode = selectionMode;
        this.inflater = LayoutInflater.from(context);
    }

    public int columnCount() {
        // Example: viewType 4 gives 3, so fields 1 to 3 show and are searched; 15 gives 5; any
        // other value gives 8.
        return viewType == 4 ? 3 : viewType == 15 ? 5 : 8;
    }

    public void toggleSelection(int position) {
        // The cast to Integer calls remove(Object), which deletes the value; without it
        // remove(int) would drop the entry at that index.
        if (selectedPositions.contains(position)) selectedPositions.remove((Integer) position);
        else selectedPositions.add(position);
        notifyDataSetChanged();
    }

    /**
     * Also resets displayedItems, so an active filter is dropped until it runs again.
     */
    public void setItems(List<ReportRow3> items) {
        this.items = items;
        this.displayedItems = items;
        notifyDataSetChanged();
    }

    @Override
    public void remove(ReportRow3 item) {
        items.remove(item);
        // After a filter, displayedItems is a separate list and the row is taken out of both; when
        // they are the same object, one remove is enough.
        if (displayedItems != items) displayedItems.remove(item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return displayedItems.size();
    }

    @Override
    public ReportRow3 getItem(int position) {
        return displayedItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the displayed list, so they change when the filter changes it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused, so every cell, its visibility and the background are set
        // again below.
        if (convertView == null) convertView = inflater.inflate(layoutResId, parent, false);
        ReportRow3 row = displayedItems.get(position);
        TextView idView = (TextView) convertView.findViewById(R.id.id);
        // fields[0] is the row id; fields 1 to 8 go to cells f1 to f8.
        if (idView != null) idView.setText(row.fields[0]);
        int[] cells = {R.id.f1, R.id.f2, R.id.f3, R.id.f4, R.id.f5, R.id.f6, R.id.f7, R.id.f8};
        for (int i = 0; i < cells.length; i++) {
            TextView cell = (TextView) convertView.findViewById(cells[i]);
            if (cell == null) continue;
            cell.setText(row.fields[i + 1]);
            cell.setVisibility(i < columnCount() ? View.VISIBLE : View.GONE);
        }
        // The background is set on every bind so a recycled view does not keep another row's
        // highlight.
        convertView.setBackgroundColor(selectedPositions.contains(position) ? Color.parseColor("#BBDEFB") : Color.WHITE);
        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) filter = new RowFilter();
        return filter;
    }

    public class RowFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<ReportRow3> result;
            // Null or empty text gives back the items list itself, not a copy.
            if (constraint == null || constraint.length() == 0) {
                result = items;
            } else {
                String q = constraint.toString().toLowerCase(Locale.getDefault());
                result = new ArrayList<>();
                for (ReportRow3 row : items) {
                    // Only the visible fields are matched, case-insensitively in the default
                    // locale, so "ab" matches "Abc"; the break adds each row at most once.
                    for (int i = 1; i <= columnCount(); i++) {
                        if (row.fields[i] != null && row.fields[i].toLowerCase(Locale.getDefault()).contains(q)) {
                            result.add(row);
                            break;
                        }
                    }
                }
            }
            results.values = result;
            results.count = result.size();
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread, where the list the adapter reads is swapped.
            displayedItems = (List<ReportRow3>) results.values;
            notifyDataSetChanged();
        }
    }
}
