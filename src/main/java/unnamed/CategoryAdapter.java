/*
 * Shows category rows with a star for the enabled flag and filters them by name. allItems is a
 * copy of the starting list that filtering always searches, while shownItems is the list on
 * screen; getCount and getItem read only shownItems. A filter run replaces shownItems with its
 * matches, and remove drops the item from both lists so it does not come back on the next filter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Cat_Det_List_edit;

import java.util.ArrayList;
import java.util.List;

/**
 * Category rows with an enabled star; the filter keeps the names containing the search text.
 */
public class CategoryAdapter extends ArrayAdapter<CategoryItem> {
    public final Cat_Det_List_edit activity;
    public final int layoutId;
    public final List<CategoryItem> allItems;
    public List<CategoryItem> shownItems;
    public ArrayList<Integer> selectedItems = new ArrayList<Integer>();
    public Filter filter;

    public CategoryAdapter(Cat_Det_List_edit activity, int layoutId, List<CategoryItem> items) {
        super(activity, layoutId, items);
        this.activity = activity;
        this.layoutId = layoutId;
        // Copied once here, so later changes to the caller's list never reach the filter;
        // shownItems is the caller's list itself until the first filter result replaces it.
        this.allItems = new ArrayList<CategoryItem>(items);
        this.shownItems = items;
    }

    @Override
    public int getCount() {
        return shownItems.size();
    }

    @Override
    public CategoryItem getItem(int position) {
        return shownItems.get(position);
    }

    @Override
    public void remove(CategoryItem item) {
        // Also removed from allItems so the next filter cannot bring it back; after a filter,
        // shownItems is the match list and not the caller's list.
        shownItems.remove(item);
        allItems.remove(item);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list hands one in and inflates a new one only otherwise.
        View row = convertView != null ? convertView : LayoutInflater.from(activity).inflate(layoutId, parent, false);
        CategoryItem item = getItem(position);
        ((TextView) row.findViewById(R.id.page_name)).setText(item.getName());
        ImageView status = (ImageView) row.findViewById(R.id.page_enable);
        // Only the exact string "0" gives the empty star; "1", any other text or null shows the
        // filled star.
        int icon = "0".equals(item.getEnable()) ? android.R.drawable.btn_star_big_off : android.R.drawable.btn_star_big_on;
        status.setImageResource(icon);
        // The icon id is kept as text in the tag so the current star can be read back from the
        // view.
        status.setTag(String.valueOf(icon));
        return row;
    }

    @Override
    public Filter getFilter() {
        // Created on first use and reused afterwards, so every search goes through the same
        // filter.
        if (filter == null) filter = new NameFilter();
        return filter;
    }

    public class NameFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            List<CategoryItem> matches = new ArrayList<CategoryItem>();
            // Lower-cased on both sides, so the match ignores case: "ca" matches "Cables". A null
            // constraint becomes "", which matches every named item.
            String text = constraint == null ? "" : constraint.toString().toLowerCase();
            for (CategoryItem item : allItems) {
                // Items with a null name never match, even for empty text.
                if (item.getName() != null && item.getName().toLowerCase().contains(text)) matches.add(item);
            }
            FilterResults results = new FilterResults();
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread after performFiltering, so the screen shows the matches only
            // from here on.
            shownItems = (List<CategoryItem>) results.values;
            notifyDataSetChanged();
        }
    }
}
