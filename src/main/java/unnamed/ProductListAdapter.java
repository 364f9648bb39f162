/*
 * Adapter that shows BillItem rows (name, unit, and inventory, branch and difference quantities)
 * with a name filter and row highlighting. items is what the list shows and allItems is the full
 * source. The filter builds a list of copies from allItems and publishes it into items. getView
 * paints the filter text red inside each name and colours rows whose position is in
 * selectedPositions. filterText is shared state, written by the filter and read by getView.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import info.zalmenia.inventory.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProductListAdapter extends ArrayAdapter<BillItem> implements Filterable {
    /**
     * Rows on screen; each published filter result replaces this list.
     */
    public List<BillItem> items;
    public Context context;
    /**
     * Source for filtering; at first it is the same list object as items.
     */
    public List<BillItem> allItems;
    public int itemLayout;
    public LayoutInflater inflater;
    public ProductFilter filter;
    public String filterText = "";
    public ArrayList<Integer> selectedPositions = new ArrayList<Integer>();
    public SparseBooleanArray checkedStates = new SparseBooleanArray();

    public ProductListAdapter(Context ctx, int textViewResourceId, List<BillItem> objects) {
        super(ctx, textViewResourceId, objects);
        this.context = ctx;
        items = objects;
        allItems = objects;
        itemLayout = textViewResourceId;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void remove(BillItem position) {
        // Until a filter result is published, items and allItems are one list, so this also
        // removes the item from the filter source.
        items.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public BillItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the first index holding an equal item, so an equal duplicate further down gets
        // the earlier index as its id.
        return items.indexOf(getItem(position));
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ProductFilter();
        }
        return filter;
    }

    private class ViewHolder {
        private TextView nameView, unitView, invQtyView, brQtyView, diffQtyView;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder holder;
        // A new row inflates the layout and caches the five text views in a holder tag, so
        // recycled rows skip findViewById.
        if (v == null) {
            holder = new ViewHolder();
            v = inflater.inflate(itemLayout, null);
            holder.nameView = (TextView) v.findViewById(R.id.item_name);
            holder.unitView = (TextView) v.findViewById(R.id.item_unit);
            holder.invQtyView = (TextView) v.findViewById(R.id.inv_qty);
            holder.brQtyView = (TextView) v.findViewById(R.id.br_qty);
            holder.diffQtyView = (TextView) v.findViewById(R.id.diff_qty);
            v.setTag(holder);
            v.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else holder = (ViewHolder) v.getTag();

        holder.nameView.setText(items.get(position).getName());
        holder.unitView.setText(items.get(position).getUnit());
        holder.invQtyView.setText(items.get(position).getInventoryQty());
        holder.brQtyView.setText(items.get(position).getBranchQty());
        holder.diffQtyView.setText(items.get(position).getDiffQty());

        // The name is lower-cased with the default locale, but filterText is used as typed. An
        // empty filterText matches at index 0 and gives a zero-length span. For a name of "Green
        // Tea" and a filter of "tea", the span runs from 6 to 9.
        String text = items.get(position).getName().toLowerCase(Locale.getDefault());

        if (text.contains(filterText)) {
            int indexOfKeyword = text.indexOf(filterText);
            int endIndex = indexOfKeyword + filterText.length();

            Spannable WordToSpan = Spannable.Factory.getInstance().newSpannable(holder.nameView.getText());
            WordToSpan.setSpan(new ForegroundColorSpan(Color.RED), indexOfKeyword, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nameView.setText(WordToSpan, TextView.BufferType.SPANNABLE);
        }

        // The background is set for every row because recycled views may still carry another
        // position's highlight.
        v.setBackgroundColor(selectedPositions.contains(position) ? Color.parseColor(context.getString(R.string.bk_select_color)) : Color.parseColor("#FFFFFF"));


        return v;
    }

    private class ProductFilter extends Filter {

        @Override

        public FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();
            // performFiltering runs on a worker thread, and it sets the filterText that getView
            // reads later.
            filterText = constraint == null ? "" : constraint.toString();
            if (constraint != null && constraint.length() > 0) {
                List<BillItem> filterList = new ArrayList<BillItem>();
                for (int i = 0; i < allItems.size(); i++) {
                    // Case-insensitive substring match made by upper-casing both sides, so "tea"
                    // matches "Green Tea".
                    if (((allItems.get(i).getName().toUpperCase()).contains(constraint.toString().toUpperCase()))) {
                        // New BillItem copies of the matches are added, not the original objects.
                        filterList.add(new BillItem(allItems.get(i).getId(), allItems.get(i).getName(), allItems.get(i).getUnit(),
                                allItems.get(i).getInventoryQty(), allItems.get(i).getBranchQty(), allItems.get(i).getDiffQty(), allItems.get(i).getCode(),
                                allItems.get(i).getDate(), allItems.get(i).getBranch(), allItems.get(i).getUnit(), allItems.get(i).getNote(),
                                allItems.get(i).getStatus()));


                    }
                }

                results.count = filterList.size();
                results.values = filterList;
            } else {
                // A null or empty constraint shows the whole source list again.
                results.count = allItems.size();
                results.values = allItems;
            }
            return results;

        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {

            // Replaces the visible list; selectedPositions is left as it was, so its positions now
            // index the new list.
            items = (ArrayList<BillItem>) results.values;
            notifyDataSetChanged();
        }

    }
}
