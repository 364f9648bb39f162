/*
 * List adapter for ReportRow3 rows that can be narrowed by name. items holds what is shown and
 * originalItems the full list; both start as the constructor's list. The filter swaps items for a
 * list of matching copies, or back to originalItems. getView builds each row from items, chooses
 * optional views by viewType, colours the part of the name that matches the last query red and
 * tints rows at selectedPositions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import info.zalmenia.inventory.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ItemAdapter extends ArrayAdapter<ReportRow3> implements Filterable {
    /**
     * Full list that every filter pass searches; an empty constraint restores it as items.
     */
    public List<ReportRow3> originalItems;
    public List<ReportRow3> items;
    public Context context;
    public LayoutInflater inflater;
    public ItemFilter filter;
    public int layoutResource,viewType;
    public int[] icons = {R.drawable.up, 1, R.drawable.down};
    public int clearIcon = android.R.drawable.ic_menu_close_clear_cancel;
    /**
     * Trimmed text of the last filter constraint, read by getView for highlighting; empty means no
     * highlight.
     */
    public String query = "";

    public ArrayList<Integer> selectedPositions = new ArrayList<Integer>();
    public SparseBooleanArray checkedItems = new SparseBooleanArray();

    public ItemAdapter(Context context, int layoutResource, List<ReportRow3> items, int viewtype) {
        super(context, layoutResource, items);
        this.context = context;
        this.items = items;
        this.originalItems = items;
        this.layoutResource = layoutResource;
        this.viewType=viewtype;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void remove(ReportRow3 object) {
        // Removes only from items. While unfiltered, items and originalItems are the same list, so
        // the row leaves both; after filtering it leaves only the copy list.
        items.remove(object);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null){
            filter = new ItemFilter();
        }
        return filter;
    }

    private class ItemFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            query = (constraint != null) ? constraint.toString().trim() : "";
            // A whitespace-only constraint still takes this branch: its trimmed text is empty,
            // every name contains it, so every row is copied.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<ReportRow3> filterList = new ArrayList<>();
                for(int i = 0; i < originalItems.size(); i++) {
                    // Case-insensitive substring test done by uppercasing both sides: constraint "
                    // mil" matches name "Milk".
                    if ((originalItems.get(i).getName().toUpperCase())
                            .contains(constraint.toString().toUpperCase().trim())) {
                        ReportRow3 records = new ReportRow3(originalItems.get(i).getId(),
                                originalItems.get(i).getName(), originalItems.get(i).getBarcode(), originalItems.get(i).getPrice(), originalItems.get(i).getQuantity(), originalItems.get(i).getStock());
                        filterList.add(records);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = originalItems.size();
                results.values = originalItems;
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread and swaps items for the result, either the new match list or
            // originalItems itself.
            items = (ArrayList<ReportRow3>) results.values;
            notifyDataSetChanged();
        }

    }

    @Override
    public ReportRow3 getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the index of the first row equal to this one, so with duplicate rows a later
        // position reports the earlier index.
        return items.indexOf(getItem(position));
    }

    private class ItemViewHolder {
        public TextView idText, nameText, priceText,quantityText,totalText,stockText, extraText1,extraText2,extraText3;
        public ImageView moreIcon;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemViewHolder holder = new ItemViewHolder();

        // A new row is inflated on every call, so convertView is never reused and the tagged
        // holder is not read back.
        convertView = inflater.inflate(layoutResource, null);
        holder.idText =  (TextView) convertView.findViewById(R.id.id);
        holder.nameText = (TextView) convertView.findViewById(R.id.f1);
        holder.priceText = (TextView) convertView.findViewById(R.id.f2);
        holder.quantityText = (TextView) convertView.findViewById(R.id.f3);
        holder.totalText = (TextView) convertView.findViewById(R.id.f4);
        holder.stockText = (TextView) convertView.findViewById(R.id.f5);
        // viewType picks the optional views: 1–2 get the more icon, 3–5 the f6–f8 texts, and 6–7
        // both plus the clear icon. Any other value gets only the six base texts.
        if(viewType==1||viewType==2){
            holder.moreIcon = (ImageView) convertView.findViewById(R.id.more);}
        else if(viewType==3||viewType==4||viewType==5){
            holder.extraText1 = (TextView) convertView.findViewById(R.id.f6);
            holder.extraText2 = (TextView) convertView.findViewById(R.id.f7);
            holder.extraText3 = (TextView) convertView.findViewById(R.id.f8);
        }
        if(viewType==6||viewType==7){
            holder.moreIcon = (ImageView) convertView.findViewById(R.id.more);
            holder.extraText1 = (TextView) convertView.findViewById(R.id.f6);
            holder.extraText2 = (TextView) convertView.findViewById(R.id.f7);
            holder.extraText3 = (TextView) convertView.findViewById(R.id.f8);
            holder.moreIcon.setImageResource(clearIcon);}
        convertView.setTag(holder);
        convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        holder.idText.setText(items.get(position).getId());
        holder.nameText.setText(items.get(position).getName());
        // Views are filled in column order, not by name: f2 shows the barcode, f3 the price, f4
        // the quantity and f5 the stock.
        holder.priceText.setText(items.get(position).getBarcode());
        holder.quantityText.setText(items.get(position).getPrice());
        holder.totalText.setText(items.get(position).getQuantity());
        holder.stockText.setText(items.get(position).getStock());
        ReportRow3 t = items.get(position);
        String herbName = "";
        try{
        // Lowercased (default locale), trimmed name used only for matching. Any exception while
        // reading it leaves an empty string, so no highlight.
        herbName = t.getName().toLowerCase(Locale.getDefault()).trim();}catch(Exception e){}
        // Highlight the current filter text inside the name
        if (query != null && !query.isEmpty() && herbName.contains(query)) {
            // Name "Green tea" with query "tea" gives start 6 and end 9, so "tea" is coloured red.
            int startPos = herbName.indexOf(query);
            int endPos = startPos + query.length();
            Spannable spanString = Spannable.Factory.getInstance()
                    .newSpannable(holder.nameText.getText());
            ForegroundColorSpan fcs = new ForegroundColorSpan(Color.RED);
            spanString.setSpan(fcs, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nameText.setText(spanString, TextView.BufferType.SPANNABLE);
        }
        // This replaces the white background set above: selected positions use the colour parsed
        // from the bk_select_color string resource.
        convertView.setBackgroundColor(selectedPositions.contains(position) ? Color.parseColor(context.getString(R.string.bk_select_color)) : Color.parseColor("#FFFFFF"));
        return convertView;
    }
}
