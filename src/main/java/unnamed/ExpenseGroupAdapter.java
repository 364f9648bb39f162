/*
 * Expandable-list adapter for an expenses report: each group row summarises an item, and its
 * children are a header, one row per item and a footer of totals. A filter narrows groups by item
 * name or category and swaps the list the adapter reads, while the unfiltered list stays kept for
 * later searches. The last search text is stored too, so group rows can colour the matched part of
 * the item name red.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import info.zalmenia.inventory.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ExpenseGroupAdapter extends BaseExpandableListAdapter implements Filterable{
    public Context context;
    /**
     * List currently displayed; replaced by each filter result.
     */
    public ArrayList<ReportRow> groups;
    /**
     * Unfiltered groups; every search starts from this list, so an empty query brings them all
     * back.
     */
    public List<ReportRow> originalGroups;
    public ExpenseGroupFilter filter;
    /**
     * Written by the filter and read when group rows are drawn; starts empty.
     */
    public String searchQuery = "";
    /**
     * Running sums zeroed at the header and recomputed in full by the footer.
     */
    public double amountTotal = 0, qtyTotal = 0;

    public ExpenseGroupAdapter(Context context, ArrayList<ReportRow> groups) {
        this.context = context;
        this.groups = groups;
        this.originalGroups = groups;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Parses as a double and formats with English grouping, e.g. "1500.0" becomes "1,500"; text
     * that is not a plain number, such as "1,500", throws NumberFormatException.
     */
    public String formatNumber(String n){
        return NumberFormat.getInstance(Locale.ENGLISH).format(Double.parseDouble(n));
    }

    /**
     * Indexes the item list directly, so callers must already have skipped the header position.
     */
    public Object getChild(int groupPosition, int childPosition) {
        ArrayList<ItemRow> child = groups.get(groupPosition).getChildren();

        // Return a child based on the position
        return child.get(childPosition);

    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    // child 0 is the header, the last child is the totals footer, the rest are item rows
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // The header inflates its own layout and zeroes the running sums before item rows add to
        // them.
        if(childPosition==0) {

            LayoutInflater v = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = v.inflate(R.layout.report5_amount_qty_exp_hdr, null);
            amountTotal=0;qtyTotal=0;
        }
        // Position p shows item p-1, so with three items positions 1 to 3 show items 0 to 2.
        // Commas are stripped before parsing so "1,200" adds as 1200.
        if(childPosition>0 && childPosition<getChildrenCount(groupPosition)-1) {
            ItemRow childtem = (ItemRow) getChild(groupPosition, childPosition - 1);
            LayoutInflater v = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Header, item and footer each inflate a new view here instead of reusing convertView.
            convertView = v.inflate(R.layout.report5_amount_qty_exp, null);
            TextView f1 = (TextView) convertView.findViewById(R.id.f1), f2 = (TextView) convertView.findViewById(R.id.f2), f3 = (TextView) convertView.findViewById(R.id.f3),
                    f4 = (TextView) convertView.findViewById(R.id.f4), f5 = (TextView) convertView.findViewById(R.id.f5);
            f1.setText(childtem.getDate());
            f2.setText(childtem.getDescription());
            f3.setText(childtem.getAmount());
            f4.setText(childtem.getPrice());
            f5.setText(childtem.getQuantity());
            amountTotal += Double.parseDouble(childtem.getAmount().replaceAll(",", ""));
            qtyTotal += Double.parseDouble(childtem.getQuantity().replaceAll(",", ""));
        }
        // The footer shows totals summed over all items of the group, whatever order rows are
        // bound in.
        if(childPosition==getChildrenCount(groupPosition)-1){

            ReportRow group= (ReportRow) getGroup(groupPosition);

            LayoutInflater v= (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView=v.inflate(R.layout.report5_amount_qty_exp_footer, null);

            TextView balTextView=(TextView) convertView.findViewById(R.id.balance);
            TextView balTextView2=(TextView) convertView.findViewById(R.id.balance2);

            // Amounts "1,200" and "300" give 1500, shown as "1,500"; a group with no items shows 0
            // for both totals.
            amountTotal=0;qtyTotal=0;
            for (ItemRow item : group.getChildren()) {
                amountTotal += Double.parseDouble(item.getAmount().replaceAll(",", ""));
                qtyTotal += Double.parseDouble(item.getQuantity().replaceAll(",", ""));
            }
            balTextView.setText(formatNumber(String.valueOf(amountTotal)));
            balTextView2.setText(formatNumber(String.valueOf(qtyTotal)));

        }

        return convertView;
    }

    public int getChildrenCount(int groupPosition) {
        // Two extra slots hold the header and footer; a group with no items still has both, at
        // positions 0 and 1.
        return groups.get(groupPosition).getChildren().size()+2;
    }

    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }
    public int getGroupCount() {
        return groups.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        ReportRow group= (ReportRow) getGroup(groupPosition);
        // Group rows all use one layout, so a recycled view is kept and only its texts are reset.
        if (convertView == null) {
            LayoutInflater v= (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView=v.inflate(R.layout.report5_amount_qty, null);
        }
        TextView f1=(TextView) convertView.findViewById(R.id.f1), f2=(TextView) convertView.findViewById(R.id.f2), f3=(TextView) convertView.findViewById(R.id.f3),
                f4=(TextView) convertView.findViewById(R.id.f4), f5=(TextView) convertView.findViewById(R.id.f5), f6=(TextView) convertView.findViewById(R.id.f6);
        f1.setText(group.getItemName());
        f2.setText(group.getCategory());
        f3.setText(group.getAmount());
        f4.setText(group.getQuantity());
        f5.setText(group.getTotal());
        f6.setText(group.getCode());

        // Only the first match is coloured, from indexOf to that index plus the query length; name
        // "rice bag" with query "bag" colours positions 5 to 8.
        String item_name = group.getItemName().toLowerCase(Locale.getDefault());
        if (item_name.contains(searchQuery)) {
            int startPos = item_name.indexOf(searchQuery);
            int endPos = startPos + searchQuery.length();

            Spannable spanText = Spannable.Factory.getInstance().newSpannable(f1.getText());
            spanText.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            f1.setText(spanText, TextView.BufferType.SPANNABLE);
        }

        return convertView;
    }


    @Override
    public Filter getFilter() {
        // Created on first request and reused for every later filter call.
        if(filter == null)
            filter = new ExpenseGroupFilter();

        return filter;
    }

    private class ExpenseGroupFilter extends Filter {

        public ExpenseGroupFilter() {
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // We implement here the filter logic
            FilterResults results = new FilterResults();
            // Stored before matching so the next redraw highlights this text; Android runs
            // performFiltering on a worker thread and publishResults on the UI thread.
            searchQuery = constraint == null ? "" : constraint.toString();
            // Null or empty text returns the original list itself.
            if (constraint == null || constraint.length() <= 0)
            {
                results.count = originalGroups.size();
                results.values = originalGroups;
            }
            else{
                // We perform filtering operation
                ArrayList<ReportRow> nPlanetList = new ArrayList<ReportRow>();

                for (int i = 0; i < originalGroups.size(); i++) {
                    // Case-insensitive, since both sides are upper-cased; a match in either item
                    // name or category keeps the group.
                    if (originalGroups.get(i).getItemName().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                            originalGroups.get(i).getCategory().toUpperCase().contains(constraint.toString().toUpperCase())) {
                                // Matching rows are copied with commas removed from amount,
                                // quantity and total, so "1,250" becomes "1250"; the item children
                                // are handed over as they are.
                                ReportRow group = new ReportRow(originalGroups.get(i).getCode(), originalGroups.get(i).getItemName(), originalGroups.get(i).getCategory(),
                                        originalGroups.get(i).getAmount().replaceAll(",",""),
                                        originalGroups.get(i).getQuantity().replaceAll(",",""), originalGroups.get(i).getTotal().replaceAll(",", ""));
                                group.setChildren(originalGroups.get(i).getChildren());
                                nPlanetList.add(group);
                            }
                }
                results.count = nPlanetList.size();
                results.values = nPlanetList;
            }
            return results;

        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {

            // Now we have to inform the adapter about the new list filtered
            groups = (ArrayList<ReportRow>) results.values;
            notifyDataSetChanged();
        }

    }


}
