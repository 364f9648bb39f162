/*
 * Expandable list adapter that shows ReportRow groups with their ItemRow children and filters the
 * groups by name. Groups and children are addressed only by position, so their ids are positions
 * and are not stable. The constructor copies the given groups into allGroups, the fixed source
 * that every filter pass searches. groups starts as the caller's own list and, after the first
 * filter, becomes the filtered copy. Amounts go through the DatabaseHelper's formatAmount before
 * they are shown.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import info.zalmenia.inventory.R;

/**
 * Items with their prices: a group per item (name, price, cost, date), its children the price
 * rows per currency and unit (loaded when the group is opened). Filterable by item name.
 */
public class ReportGroupAdapter extends BaseExpandableListAdapter implements Filterable {
    public final Context context;
    public final DatabaseHelper helper;
    public List<ReportRow> groups;
    public final List<ReportRow> allGroups;
    public int mode;

    public ReportGroupAdapter(Context context, ArrayList<ReportRow> groups, DatabaseHelper helper, int mode) {
        this.context = context;
        this.groups = groups;
        // Copy taken once: rows added to the caller's list later are shown until a filter runs,
        // but no filter will ever find them.
        this.allGroups = new ArrayList<>(groups);
        this.helper = helper;
        this.mode = mode;
    }

    @Override
    public int getGroupCount() { return groups.size(); }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<ItemRow> c = groups.get(groupPosition).getChildren();
        // A group whose children list is null counts as having none.
        return c == null ? 0 : c.size();
    }

    @Override
    public ReportRow getGroup(int groupPosition) { return groups.get(groupPosition); }

    @Override
    public ItemRow getChild(int groupPosition, int childPosition) { return groups.get(groupPosition).getChildren().get(childPosition); }

    /**
     * Ids are positions, which is why hasStableIds returns false.
     */
    @Override
    public long getGroupId(int groupPosition) { return groupPosition; }

    @Override
    public long getChildId(int groupPosition, int childPosition) { return childPosition; }

    @Override
    public boolean hasStableIds() { return false; }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) { return true; }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is reused when one is given; the inflated layout must contain text views f1
        // to f4.
        if (convertView == null) convertView = LayoutInflater.from(context).inflate(R.layout.item_price_group, parent, false);
        // f1 shows value 1 (the name), f2 shows value 3 formatted, f3 shows value 4 formatted, and
        // f4 shows value 5 as stored.
        ReportRow r = groups.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.f1)).setText(r.getName());
        ((TextView) convertView.findViewById(R.id.f2)).setText(helper.formatAmount(r.getAmount()));
        ((TextView) convertView.findViewById(R.id.f3)).setText(helper.formatAmount(r.getDays()));
        ((TextView) convertView.findViewById(R.id.f4)).setText(r.getTotal());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) convertView = LayoutInflater.from(context).inflate(R.layout.item_price_child, parent, false);
        // f1 shows the child's date, f2 its formatted amount and f3 its positional value at index
        // 6.
        ItemRow c = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.f1)).setText(c.getDate());
        ((TextView) convertView.findViewById(R.id.f2)).setText(helper.formatAmount(c.getAmount()));
        ((TextView) convertView.findViewById(R.id.f3)).setText(c.fields[6]);
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null query becomes empty. The query is lower-cased with the default locale and
                // then trimmed, so " Rice" matches a group named "Brown rice".
                String q = constraint == null ? "" : constraint.toString().toLowerCase(Locale.getDefault()).trim();
                ArrayList<ReportRow> out = new ArrayList<>();
                // Runs off the UI thread and reads only allGroups. An empty query returns every
                // group in its original order.
                for (ReportRow r : allGroups)
                    if (q.length() == 0 || String.valueOf(r.getName()).toLowerCase(Locale.getDefault()).contains(q)) out.add(r);
                FilterResults res = new FilterResults();
                res.values = out;
                res.count = out.size();
                return res;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread: it swaps in the new list and redraws.
                groups = (List<ReportRow>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
