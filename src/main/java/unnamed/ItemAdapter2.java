/*
 * Expandable adapter with one group per ReportRow, whose children are ItemRow objects. groups is
 * what the view reads and allGroups is the filter's source. Both start as the same list object,
 * and only publishResults points groups at a new list. Each child row gets a
 * DeleteConfirmClickListener built from this adapter, the child and its index in the group. A
 * single Filter is created on first use and reused.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import info.zalmenia.inventory.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Currency rates: one group per currency (name, current price, from/to dates) with its rate
 * history as children. groups is what is shown; allGroups keeps the unfiltered list.
 */
public class ItemAdapter2 extends BaseExpandableListAdapter implements Filterable {
    public Context context;
    public ArrayList<ReportRow> groups;
    public ArrayList<ReportRow> allGroups;
    /**
     * Built on the first getFilter call and kept, so later calls return the same Filter.
     */
    public Filter filter;

    public ItemAdapter2(Context context, ArrayList<ReportRow> groups) {
        this.context = context;
        this.groups = groups;
        // The same object as groups until a filter runs, so changes made to groups before then
        // also show in allGroups.
        this.allGroups = groups;
    }

    /**
     * Static accessor for the context of a given adapter.
     */
    public static Context getContext(ItemAdapter2 adapter) {
        return adapter.context;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Positions from the view always index groups, the shown list, never allGroups.
        return groups.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, so the same row gets a different id after a filter.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new group row is inflated only when there is no view to reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.currency_price_group, parent, false);
        }
        ReportRow row = groups.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.f1)).setText(row.getName());
        ((TextView) convertView.findViewById(R.id.f2)).setText(row.getPrice());
        ((TextView) convertView.findViewById(R.id.f3)).setText(row.getDays());
        ((TextView) convertView.findViewById(R.id.f4)).setText(row.getTotal());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.currency_price_child, parent, false);
        }
        // Children must be ItemRow objects; any other type fails this cast.
        ItemRow item = (ItemRow) getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.f1)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.f2)).setText(item.getAmount());
        ((TextView) convertView.findViewById(R.id.f3)).setText(item.getPrice());
        ((TextView) convertView.findViewById(R.id.f4)).setText(item.getQuantity());
        ImageView delete = (ImageView) convertView.findViewById(R.id.img_delete);
        // A new listener on every bind, so a reused row acts on the item it now shows, not the one
        // it showed before.
        delete.setOnClickListener(new DeleteConfirmClickListener(this, item, childPosition));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    ArrayList<ReportRow> list = new ArrayList<>();
                    // A null query becomes "", which matches every row.
                    String q = constraint == null ? "" : constraint.toString();
                    for (ReportRow row : allGroups) {
                        if (matches(row, q)) {
                            list.add(row);
                        }
                    }
                    results.values = list;
                    results.count = list.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Only groups changes; allGroups is untouched, so an empty query restores
                    // every row.
                    groups = (ArrayList<ReportRow>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }

    /** Whether the filter keeps row: its name holds q, in any case. */
    public boolean matches(ReportRow row, String q) {
        // Lowercased on every call, once per row. An empty q keeps the row, and "us" keeps a row
        // named "USD".
        q = q.toLowerCase(Locale.getDefault());
        return q.length() == 0 || String.valueOf(row.getName()).toLowerCase(Locale.getDefault()).contains(q);
    }
}
