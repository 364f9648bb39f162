/*
 * Feeds an ExpandableListView with customer groups and their child rows, and filters the groups by
 * typed text. The inner filter's performFiltering builds a new list from either the adapter's
 * original groups or the shared ReportData.groupItems and stores the typed text in filterText.
 * publishResults then swaps that list into groups and refreshes the view. getGroupView reads
 * filterText to color the matching part of each name and balance red. groups is what the view
 * shows, and allGroups keeps the constructor's list so an empty filter restores it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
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
import java.util.List;
import java.util.Locale;

public class CustomerLateAdapter extends BaseExpandableListAdapter implements Filterable {

    public Context context;
    /**
     * The list on screen; every position lookup indexes into it, and publishResults replaces it.
     */
    public ArrayList<GroupItem> groups;
    /**
     * The constructor's unfiltered list; an empty constraint restores it, and the filter searches
     * it when ReportData.groupItems is empty.
     */
    public List<GroupItem> allGroups;
    public CustomerFilter filter;
    /**
     * Last constraint given to the filter, kept as typed. While empty, every name contains it, so
     * a zero-length span at 0 is set.
     */
    public String filterText = "";
    public int sortMode = 0;

    /**
     * groups and allGroups start as the same list object until a filter result replaces groups.
     */
    public CustomerLateAdapter(Context context, ArrayList<GroupItem> groups, int sortMode) {
        this.context = context;
        this.groups = groups;
        this.allGroups = groups;
        this.sortMode = sortMode;
    }

    @Override
    public Filter getFilter() {
        // Created once on first request and reused after that.
        if (filter == null) {
            filter = new CustomerFilter();
        }
        return filter;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getChildView(int arg0, int arg1, boolean arg2, View viewIn, ViewGroup arg3) {
        View v = viewIn;
        final ChildItem child = (ChildItem) getChild(arg0, arg1);
        // A recycled row is reused; only a null one inflates a new child layout, and every field
        // is then rewritten so no old values remain.
        if (viewIn == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(context.LAYOUT_INFLATER_SERVICE);
            v = infalInflater.inflate(R.layout.report3_balance_month_exp, null);
        }
        TextView cusNameChild_tv = (TextView) v.findViewById(R.id.customer_name);
        cusNameChild_tv.setText(child.getName());

        TextView cusBalanceChild_tv = (TextView) v.findViewById(R.id.balance);
        ImageView child_img = (ImageView) v.findViewById(R.id.img);
        TextView days_late_tv = (TextView) v.findViewById(R.id.days_late);

        days_late_tv.setText(child.getDaysLate());
        cusBalanceChild_tv.setText(child.getBalance());
        child_img.setImageResource(child.getImage());

        return v;
    }

    @Override
    public int getChildrenCount(int arg0) {
        // Throws when the group position is outside the current, possibly filtered, list.
        return groups.get(arg0).getChildren().size();
    }

    @Override
    public Object getChild(int arg0, int arg1) {
        return groups.get(arg0).getChildren().get(arg1);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getGroupView(int arg0, boolean arg1, View viewIn, ViewGroup arg3) {
        View v = viewIn;
        final GroupItem group = (GroupItem) getGroup(arg0);
        // Only a null row inflates the group layout; recycled rows have all their texts rewritten
        // below.
        if (viewIn == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(context.LAYOUT_INFLATER_SERVICE);
            v = infalInflater.inflate(R.layout.report2_customers_late, null);
        }
        TextView cusNameGroup_tv = (TextView) v.findViewById(R.id.customer_name);
        TextView cusBalanceGroup_tv = (TextView) v.findViewById(R.id.balance);
        ImageView cusIconGroup_bt = (ImageView) v.findViewById(R.id.img);
        TextView days_late_tv = (TextView) v.findViewById(R.id.days_late);
        TextView Count_tv = (TextView) v.findViewById(R.id.count);


        cusNameGroup_tv.setText(group.getName());
        days_late_tv.setText(String.valueOf(group.getDaysLate()));
        cusBalanceGroup_tv.setText(group.getBalance());
        cusIconGroup_bt.setImageResource(group.getImage());

        Count_tv.setText(group.getCount());

        // A layout without the indicator view throws here, and the row is then shown without it.
        // arg1 is the expanded flag: collapsed shows the down arrow, expanded the up arrow.
        try {
            ImageView indicator = (ImageView) v.findViewById(R.id.indicator);
            indicator.setVisibility(View.VISIBLE);
            if (!arg1) {
                indicator.setImageResource(R.drawable.sort_down_);
            } else {
                indicator.setImageResource(R.drawable.sort_up_);
            }
        } catch (Exception e) {
        }

        // Highlight the filter text in the name and in the balance
        if (group.getName().toLowerCase(Locale.getDefault()).contains(filterText)) {
            // indexOf runs on the same lowercased name as contains, so startPos is never -1 here;
            // e.g. name "Bob Stone" and filterText "st" give a span from 4 to 6.
            int startPos = group.getName().toLowerCase(Locale.getDefault()).indexOf(filterText);
            int endPos = startPos + filterText.length();
            Spannable spannable = Spannable.Factory.getInstance().newSpannable(cusNameGroup_tv.getText());
            spannable.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            cusNameGroup_tv.setText(spannable, TextView.BufferType.SPANNABLE);
        }
        // Commas are dropped before matching, so typing "1200" finds a shown "1,200".
        String balanceText = group.getBalance().replaceAll(",", "");
        if (balanceText.toLowerCase(Locale.getDefault()).contains(filterText)) {
            int startPos = balanceText.toLowerCase(Locale.getDefault()).indexOf(filterText);
            int endPos = startPos + filterText.length();
            String n = cusBalanceGroup_tv.getText().toString();
            // sn counts every comma in the shown balance and is added to the span end to stretch
            // it over them; e.g. "1,200" with "12" gives startPos 0, endPos 2, sn 1, so the span
            // covers "1,2".
            int sn = (n.length() - n.replaceAll(",", "").length());
            // An empty filterText leaves the balance without any span.
            if (filterText.length() > 0) {
                Spannable spannable = Spannable.Factory.getInstance().newSpannable(n);
                spannable.setSpan(new ForegroundColorSpan(Color.RED), startPos, (endPos + sn), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                cusBalanceGroup_tv.setText(spannable, TextView.BufferType.SPANNABLE);
            }
        }
        return v;
    }

    @Override
    public Object getGroup(int arg0) {
        return groups.get(arg0);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Filters the groups by the typed text.
     */
    private class CustomerFilter extends Filter {
        @Override
        public Filter.FilterResults performFiltering(CharSequence constraint) {
            FilterResults oReturn = new FilterResults();

            filterText = constraint != null ? constraint.toString() : "";
            // A null or empty constraint skips matching and returns allGroups itself.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<GroupItem> filteredItems = new ArrayList<GroupItem>();
                // Filter the adapter's own groups unless the shared report list has entries
                if (ReportData.groupItems.size() == 0) {
                    // Case-insensitive through toUpperCase on both sides. A group matches when its
                    // name, its extra info if not null, or its comma-free balance contains the
                    // text; e.g. "ann" matches "Joanna".
                    for (int i = 0; i < allGroups.size(); i++) {
                        if ((allGroups.get(i).getName().toUpperCase().contains(constraint.toString().toUpperCase())) ||
                                (allGroups.get(i).getExtraInfo() != null ? allGroups.get(i).getExtraInfo().toUpperCase().contains(constraint.toString().toUpperCase()) : false) ||
                                (allGroups.get(i).getBalance().replaceAll(",", "").toUpperCase().contains(constraint.toString().toUpperCase()))) {
                            // The copy drops commas and the sign of a negative zero, so "-0.00"
                            // becomes "0.00". The children list is shared with the source item,
                            // not copied.
                            GroupItem groupitem = new GroupItem(allGroups.get(i).getId(), allGroups.get(i).getName(), allGroups.get(i).getExtraInfo(), allGroups.get(i).getBalance().replaceAll(",", "").replaceAll("^-(?=0[0.]*$)", ""), allGroups.get(i).getImage(), allGroups.get(i).getDaysLate(), allGroups.get(i).getCurrency());
                            groupitem.setChildren(allGroups.get(i).getChildren());
                            filteredItems.add(groupitem);
                        }
                    }
                } else {
                    // This branch also matches on a non-null count and copies the count, but not
                    // the children. The balance keeps its sign here; only commas are removed.
                    for (int i = 0; i < ReportData.groupItems.size(); i++) {
                        if ((ReportData.groupItems.get(i).getName().toUpperCase().contains(constraint.toString().toUpperCase())) ||
                                (ReportData.groupItems.get(i).getExtraInfo() != null ? ReportData.groupItems.get(i).getExtraInfo().toUpperCase().contains(constraint.toString().toUpperCase()) : false) ||
                                (ReportData.groupItems.get(i).getBalance().replaceAll(",", "").toUpperCase().contains(constraint.toString().toUpperCase())) ||
                                (ReportData.groupItems.get(i).getCount() != null ? ReportData.groupItems.get(i).getCount().toUpperCase().contains(constraint.toString().toUpperCase()) : false)) {
                            GroupItem groupitem2 = new GroupItem(ReportData.groupItems.get(i).getId(), ReportData.groupItems.get(i).getName(), ReportData.groupItems.get(i).getExtraInfo(), ReportData.groupItems.get(i).getBalance().replaceAll(",", ""), ReportData.groupItems.get(i).getImage(), ReportData.groupItems.get(i).getDaysLate(), ReportData.groupItems.get(i).getCurrency());
                            groupitem2.setCount(ReportData.groupItems.get(i).getCount());
                            Log.d("cus_curr=", groupitem2.getName() + ":" + groupitem2.getCurrency());
                            filteredItems.add(groupitem2);
                        }
                    }
                }

                // publishResults reads only values; count is filled to match it.
                oReturn.count = filteredItems.size();
                oReturn.values = filteredItems;
            } else {
                oReturn.count = allGroups.size();
                oReturn.values = allGroups;
            }

            return oReturn;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Both branches of performFiltering hand back an ArrayList, since allGroups holds the
            // constructor's ArrayList. notifyDataSetChanged makes the list query counts and views
            // again from the new groups.
            groups = (ArrayList<GroupItem>) results.values;
            notifyDataSetChanged();
        }
    }

}
