/*
 * List adapter for SortableItem rows with text search, highlighting and multi-selection. The
 * search filter builds copies of matching items from originalItems and swaps them into items,
 * which getCount, getItem and getView read; an empty query puts originalItems back. getView fills
 * a recycled row, colours the first match of the last query red in name, remarks, date and amount,
 * and shades rows listed in selectedPositions. toggleSelection updates selectedPositions and
 * checkedStates for the same position.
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

public class SearchableListAdapter extends ArrayAdapter<SortableItem> implements Filterable {

    public final LayoutInflater inflater;
    public final int layoutResource;
    public final Context context;
    /**
     * Last filter constraint, kept as typed. performFiltering sets it and getView reads it for
     * highlighting; an empty value means no highlighting.
     */
    public String query = "";
    /**
     * The list on screen. It is the originalItems object itself until a non-empty filter result
     * replaces it with a new list of copies.
     */
    public List<SortableItem> items;
    public List<SortableItem> originalItems;
    public SearchFilter filter;
    /**
     * Positions here are indexes into items as currently shown; getView uses them to pick each
     * row's background.
     */
    public ArrayList<Integer> selectedPositions = new ArrayList<>();
    /**
     * Holds entries only for checked positions, because setChecked deletes a position instead of
     * storing false.
     */
    public SparseBooleanArray checkedStates = new SparseBooleanArray();

    public SearchableListAdapter(Context context, int layoutResource, List<SortableItem> items) {
        super(context, layoutResource, items);
        this.context = context;
        this.items = items;
        originalItems = items;
        this.layoutResource = layoutResource;
        inflater = LayoutInflater.from(context);

    }

    public SparseBooleanArray getCheckedStates() {
        return checkedStates;
    }

    public void toggleSelection (int position) {
        if (selectedPositions.contains(position)) {
            // The Integer cast makes ArrayList remove the value, not the element at that index.
            // For example, with [5, 2], toggling 2 removes the entry 2 instead of trying index 2,
            // which would throw.
            selectedPositions.remove((Integer)position);
            // Both branches flip the stored check state, so toggling position 3 twice first stores
            // true, then deletes the entry again.
            setChecked(position, !checkedStates.get(position));

        } else {
            selectedPositions.add(position);
            setChecked(position, !checkedStates.get(position));

        }
    }

    public void setChecked (int position, boolean isChecked){
        if(isChecked)
            checkedStates.put(position, isChecked);
        else
            checkedStates.delete(position);
        // Every change redraws the list.
        notifyDataSetChanged();
    }


    @Override
    public void remove(SortableItem object) {
        // When no filter is active, items is originalItems, so this single removal already updates
        // the full list. Otherwise the loop runs backwards so removing by index never skips the
        // next element, and it drops every original with the same id.
        items.remove(object);
        // the filter shows copies of the items, so the full list's item is found by its id
        if (items != originalItems)
            for (int i = originalItems.size() - 1; i >= 0; i--)
                if (android.text.TextUtils.equals(originalItems.get(i).getId(), object.getId())) originalItems.remove(i);
        notifyDataSetChanged();
    }

    public void clearSelection(){
        // Replaces checkedStates with an empty array; selectedPositions, which drives the row
        // background, is not changed here.
        checkedStates = new SparseBooleanArray() ;
        notifyDataSetChanged();
    }

    private static class ItemHolder {
        TextView remarksView;
        TextView nameView;
        TextView dateView;
        TextView amountView;
        TextView idView;
        ImageView imageView;

    }

    @Override
    public int getCount() {
        // Counts the shown list, so after a search the view sees only the filter results.
        return items.size();
    }

    @Override
    public Filter getFilter() {
        // One SearchFilter is created on the first request and returned from then on.
        if (filter == null)
            filter = new SearchFilter();

        return filter;
    }

    @Override
    public SortableItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the index of the first element equal to the item at position, which is position
        // itself unless an earlier element is equal.
        return items.indexOf(getItem(position));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ItemHolder holder;

        if (convertView == null) {
            holder = new ItemHolder();
            // Inflating with a null parent means the layout's root layout parameters are not
            // applied.
            convertView = inflater.inflate(layoutResource, null);

            holder.idView = (TextView) convertView.findViewById(R.id.tr_id);
            holder.dateView = (TextView) convertView.findViewById(R.id.tr_date);
            holder.amountView = (TextView) convertView.findViewById(R.id.tr_amount);
            holder.remarksView = (TextView) convertView.findViewById(R.id.tr_remarks);
            holder.nameView = (TextView) convertView.findViewById(R.id.tr_name);
            holder.imageView = (ImageView) convertView.findViewById(R.id.img);

            convertView.setTag(holder);
            convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            holder = (ItemHolder) convertView.getTag();
        }



        // Each bind resets all five texts, the image and three tags, and plain setText also clears
        // red spans left from a previous bind.
        holder.idView.setText(items.get(position).getId());
        holder.dateView.setText(items.get(position).getDate());
        holder.amountView.setText(items.get(position).getAmount());
        holder.remarksView.setText(items.get(position).getRemarks());
        holder.nameView.setText(items.get(position).getName());
        ImageLoader.with(context).load(items.get(position).getImagePath()).into(holder.imageView);
        holder.remarksView.setTag(items.get(position).getRemarksTag());
        holder.amountView.setTag(items.get(position).getAmountTag());
        holder.dateView.setTag(items.get(position).getDateTag());

        SortableItem sortableItem = items.get(position);

        // A null remarks value counts as empty; name, date and amount are lowercased without that
        // guard.
        String remarks = sortableItem.getRemarks() == null ? "" : sortableItem.getRemarks().toLowerCase(Locale.getDefault());
        // Highlighting runs only while a query is set, and in each field only the first occurrence
        // is marked.
        if(query != null && !query.isEmpty()) {
            if (remarks.contains(query)) {
                int startPos = remarks.indexOf(query);
                int endPos = startPos + query.length();

                // The span is laid over the text just set in the view, so positions found in the
                // lowercased copy match the shown text when lowercasing keeps its length.
                Spannable spannable = Spannable.Factory.getInstance().newSpannable(holder.remarksView.getText());
                final ForegroundColorSpan redColor = new ForegroundColorSpan(Color.RED);
                spannable.setSpan(redColor, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                holder.remarksView.setText(spannable, TextView.BufferType.SPANNABLE);
            }

            String name = sortableItem.getName().toLowerCase(Locale.getDefault());
            if (name.contains(query)) {
                int startPos = name.indexOf(query);
                int endPos = startPos + query.length();

                Spannable spannable = Spannable.Factory.getInstance().newSpannable(holder.nameView.getText());
                final ForegroundColorSpan redColor = new ForegroundColorSpan(Color.RED);
                spannable.setSpan(redColor, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                holder.nameView.setText(spannable, TextView.BufferType.SPANNABLE);
            }

            String date = sortableItem.getDate().toLowerCase(Locale.getDefault());
            if (date.contains(query)) {
                int startPos = date.indexOf(query);
                int endPos = startPos + query.length();

                Spannable spannable = Spannable.Factory.getInstance().newSpannable(holder.dateView.getText());
                final ForegroundColorSpan redColor = new ForegroundColorSpan(Color.RED);
                spannable.setSpan(redColor, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                holder.dateView.setText(spannable, TextView.BufferType.SPANNABLE);
            }

            // Commas are stripped before searching, matching how the filter compares amounts.
            String amount = sortableItem.getAmount().replaceAll(",", "").toLowerCase(Locale.getDefault());
            if (amount.contains(query)) {
                int startPos = amount.indexOf(query);
                int endPos = startPos + query.length();
                String amountStr = holder.amountView.getText().toString();
                // number of grouping commas shown in the formatted amount
                int length = amountStr.length() - amountStr.replaceAll(",", "").length();

                if (query.length() > 0) {
                    Spannable spannable = Spannable.Factory.getInstance().newSpannable(amountStr);
                    final ForegroundColorSpan redColor = new ForegroundColorSpan(Color.RED);
                    // The end is pushed right by the number of commas shown. For example, with
                    // "1,234,567" shown and query "234", the stripped text "1234567" gives 1 to 4,
                    // and the two commas move the end to 6, so ",234," is coloured. Filtered
                    // copies already store the amount without commas, so for them the shift is 0.
                    spannable.setSpan(redColor, startPos, endPos + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.amountView.setText(spannable, TextView.BufferType.SPANNABLE);
                }
            }
        }

        // Runs on every bind, so a recycled row switches between the bk_select_color shade and
        // white as selectedPositions changes.
        convertView.setBackgroundColor(selectedPositions.contains(position) ?
                Color.parseColor(context.getString(R.string.bk_select_color)) : Color.parseColor("#FFFFFF"));

        return convertView;
    }


    /**
     * Filter that matches items against the query on Android's filter worker thread and hands the
     * result to publishResults on the UI thread.
     */
    private class SearchFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // query is set here, on the worker thread, before the results are published.
            query = constraint != null ? constraint.toString() : "";
            List<SortableItem> localList = null;

            // A null or empty constraint skips matching and returns the originalItems list itself.
            if (constraint != null && constraint.length() > 0) {


                localList = new ArrayList<>();


                for (int i = 0; i < originalItems.size(); i++) {
                    // Matching ignores case and looks for the constraint anywhere in remarks,
                    // comma-free amount, date or name, so "1200" matches an amount "1,200.00".
                    // Each match adds a new SortableItem with commas removed from amount and name,
                    // so remove finds the original by id.
                    if (originalItems.get(i).getRemarks().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                            originalItems.get(i).getAmount().replaceAll(",", "").toUpperCase().contains(constraint.toString().toUpperCase()) ||
                            originalItems.get(i).getDate().toUpperCase(Locale.ENGLISH).contains(constraint.toString().toUpperCase()) ||
                            originalItems.get(i).getName().toUpperCase().contains(constraint.toString().toUpperCase()))
                        localList.add(new SortableItem(originalItems.get(i).getId(), originalItems.get(i).getDate(),
                                originalItems.get(i).getAmount().replaceAll(",", ""), originalItems.get(i).getRemarks(), originalItems.get(i).getImagePath(),
                                originalItems.get(i).getName().replaceAll(",", ""), originalItems.get(i).getDateTag(), originalItems.get(i).getEighthValue(),
                                originalItems.get(i).getNinthValue(), originalItems.get(i).getTenthValue(), originalItems.get(i).getEleventhValue()));
                }

                filterResults.count = localList.size();

            } else {
                filterResults.count = originalItems.size();

                localList = originalItems;
            }

            filterResults.values = localList;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The cast expects an ArrayList; items now points at the filtered copies or back at
            // originalItems.
            items= (ArrayList<SortableItem>) results.values;
            notifyDataSetChanged();

        }
    }
}
