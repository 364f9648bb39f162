/*
 * Adapts a list of ReportRow to a ListView in pages of PAGE_SIZE: allItems holds every row,
 * shownItems the slice that getCount, getItem and getView use, and LoadItemsAll recomputes that
 * slice from currentPage. notifyDataSetChanged re-slices unless largeUpdate is set. The filter
 * replaces shownItems with all matching rows, unpaged, and a later plain notifyDataSetChanged
 * drops that result by re-slicing the page.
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
 * Rows of an item's movements (bill no, date, qty, sales price, purchase price, revenue), shown a
 * page at a time; filterable by bill no or date.
 */
public class AmountListAdapter extends ArrayAdapter<ReportRow> implements Filterable {
    public static final int PAGE_SIZE = 200;
    public final Context context;
    public final int layoutResId;
    public final int viewType;
    public List<ReportRow> allItems;
    public List<ReportRow> shownItems = new ArrayList<>();
    public ArrayList<Integer> selectedPositions = new ArrayList<>();
    public int currentPage = 1;
    public boolean largeUpdate;

    public AmountListAdapter(Context context, int layoutResId, List<ReportRow> rows, int viewType) {
        // The superclass also gets the full list, but the overridden count and item methods read
        // only shownItems.
        super(context, layoutResId, rows);
        this.context = context;
        this.layoutResId = layoutResId;
        this.viewType = viewType;
        this.allItems = rows;
        LoadItemsAll();
    }

    public int getCurrentpage() { return currentPage; }
    public void setCurrentpage(int page) { currentPage = page; }
    public void setLargeUpdate(boolean large) { largeUpdate = large; }

    /** Takes the rows of the current page from all rows. */
    public void LoadItemsAll() {
        shownItems = new ArrayList<>();
        // Pages count from 1: page 1 covers rows 0 to 199, page 2 rows 200 to 399; a short last
        // page holds just what is left, and a page past the end is empty.
        int from = (currentPage - 1) * PAGE_SIZE;
        for (int i = from; i < allItems.size() && i < from + PAGE_SIZE; i++) shownItems.add(allItems.get(i));
        // largeUpdate is cleared here, so every re-slice leaves it false.
        largeUpdate = false;
    }

    @Override
    public void notifyDataSetChanged() {
        // rows may have been re-sorted or reloaded: take the page again (a page change sets largeUpdate first)
        if (!largeUpdate) LoadItemsAll();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() { return shownItems == null ? 0 : shownItems.size(); }

    @Override
    public ReportRow getItem(int position) { return shownItems.get(position); }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) convertView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        ReportRow r = shownItems.get(position);
        set(convertView, R.id.id, r.getId());
        set(convertView, R.id.f1, r.getName());
        set(convertView, R.id.f2, r.getCategory());
        set(convertView, R.id.f3, r.getAmount());
        set(convertView, R.id.f4, r.getQuantity());
        set(convertView, R.id.f5, r.getTotal());
        set(convertView, R.id.f6, r.getBalance());
        // Highlights by position within shownItems, so selectedPositions refers to rows of the
        // current page or filter result, not to allItems.
        convertView.setBackgroundColor(selectedPositions.contains(position) ? Color.LTGRAY : Color.WHITE);
        return convertView;
    }

    private static void set(View row, int id, String text) {
        View v = row.findViewById(id);
        // Ids missing from the layout or not TextViews are skipped, so one layout can show fewer
        // columns.
        if (v instanceof TextView) ((TextView) v).setText(text);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The query is lower-cased and trimmed; an empty or null query keeps every row.
                String q = constraint == null ? "" : constraint.toString().toLowerCase(Locale.getDefault()).trim();
                ArrayList<ReportRow> out = new ArrayList<>();
                // The name is lower-cased before matching while the category is matched as stored;
                // String.valueOf keeps a null field from throwing.
                for (ReportRow r : allItems)
                    if (q.length() == 0 || String.valueOf(r.getName()).toLowerCase(Locale.getDefault()).contains(q)
                            || String.valueOf(r.getCategory()).contains(q)) out.add(r);
                FilterResults res = new FilterResults();
                res.values = out;
                res.count = out.size();
                return res;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                shownItems = (List<ReportRow>) results.values;
                largeUpdate = true;
                // Calls ArrayAdapter's notifyDataSetChanged directly, skipping this class's
                // override so the filtered rows are not replaced by a re-slice of the page.
                AmountListAdapter.super.notifyDataSetChanged();
                largeUpdate = false;
            }
        };
    }
}
