/*
 * ArrayAdapter for CustomerRecord rows that shows the list in items, filters it through the inner
 * ItemFilter and tracks selected rows by position. pitems holds the unfiltered source and items
 * holds the rows on screen; they are the same list until a non-empty filter replaces items with
 * copies of the matching records, and setItems or an empty filter make them one list again.
 * getView fills eight text fields per row, colours the first match of filterText red in fields 1
 * to 4, and paints selected positions with the bk_select_color resource. Selection lives in both
 * selectedPositions and checkedStates, which toggleSelection keeps in step.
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
import android.widget.TextView;

import info.zalmenia.inventory.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ItemListAdapter3 extends ArrayAdapter<CustomerRecord> implements Filterable {
    public Context context;
    public int layoutResource;
    /**
     * items is what getCount, getItem and getView read; pitems is the unfiltered list that the
     * filter searches and restores.
     */
    public List<CustomerRecord> items,pitems;
    public int textViewResource;
    // for multiple Selection
    public ArrayList<Integer> selectedPositions = new ArrayList<Integer>();
    public boolean multiSelect = false, enabled = false;
    public int mode = 0;
    /**
     * Holds only checked positions: setChecked deletes a key instead of storing false, and an
     * absent key reads as false.
     */
    public SparseBooleanArray checkedStates = new SparseBooleanArray();
    public int[] sortIcons={R.drawable.up,1,R.drawable.down};
    public int clearIcon=android.R.drawable.ic_menu_close_clear_cancel;
    /**
     * Set by performFiltering to the raw constraint text and read by getView for highlighting;
     * setItems does not reset it.
     */
    public String filterText="";

    public ItemFilter filter;
    public LayoutInflater inflater;


    /**
     * Caches the nine TextViews of a row so that recycled views skip findViewById.
     */
    private class ViewHolder {
        public TextView idView;
        public TextView field1View;
        public TextView field2View;
        public TextView field3View;
        public TextView field4View;
        public TextView field5View;
        public TextView field6View;
        public TextView field7View;
        public TextView field8View;


    }

	/* ---------------------------------------------------
        arg=context
        arg = layout resource id
        arg = string list for load
        arg = text view id
        arg = multi selction flag
        arg = set listview selction mode

       ---------------------------------------------------
	 */
    public ItemListAdapter3(Context context, int layoutResource, List<CustomerRecord> items, int textViewResourceId,boolean multiSelect,int mode) {
        // The list also goes to ArrayAdapter, but the overridden count, item, view and remove
        // methods work on items instead.
        super(context, layoutResource, items);
        this.context = context;
        this.items = items;
        this.layoutResource = layoutResource;
        this.textViewResource = textViewResourceId;
        // for multiselect
        this.multiSelect = multiSelect;
        this.mode = mode;
        // for filter
        this.pitems = items;
        this.inflater = LayoutInflater.from(context);

    }


    // for multi select

    public SparseBooleanArray getCheckedStates() { return checkedStates; }
    public void toggleSelection(int position)
    {
        // Selection State [Coloring] + triga notifyDataSetChanged
        if(selectedPositions.contains(position)){
            // The Integer cast selects List.remove(Object) and removes the value; a plain int
            // would remove by index.
            selectedPositions.remove((Integer) position);
        }else{
            selectedPositions.add((Integer) position);
        }
        // checkedStates is flipped from its own current value, not from selectedPositions, so the
        // two stay in step only while every change goes through this method or clearCheckedStates.
        setChecked(position, !checkedStates.get(position));
    }
    public void setChecked(int position, boolean isChecked){
        if (isChecked) {
            checkedStates.put(position, isChecked);
        } else {
            checkedStates.delete(position);
        }
        notifyDataSetChanged();
    }


    // Allows to change list items + notifyDataSetChanged
    public void setItems(List<CustomerRecord> items) {
        // Both fields point to the new list, so any filtered view is dropped; filterText keeps its
        // old value and still drives highlighting.
        this.items = items;
        this.pitems= items;
        notifyDataSetChanged();
    }
    //  Allows to remove item from list + notifyDataSetChanged

    @Override
    public void remove(CustomerRecord id) {
        // Removes the first equal record from the shown list. With no filter active, items and
        // pitems are one list and this covers both; otherwise the loop below runs backwards so
        // that removals do not shift the indices still to be visited, and it drops every source
        // record with the same id, with TextUtils.equals treating two null ids as equal.
        items.remove(id);
        // the filter shows copies of the records, so the source list's record is found by its id
        if (items != pitems)
            for (int i = pitems.size() - 1; i >= 0; i--)
                if (android.text.TextUtils.equals(pitems.get(i).getId(), id.getId())) pitems.remove(i);
        notifyDataSetChanged();
    }

    public void clearCheckedStates() {
        // A fresh array replaces the old one, so a reference from an earlier getCheckedStates call
        // no longer sees changes.
        checkedStates = new SparseBooleanArray();
        selectedPositions.clear();
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return items.size();
    }
    @Override
    // for filter records
    public Filter getFilter() {
        // Created lazily once and then reused, so all filtering goes through the same ItemFilter.
        if (filter == null) {
            filter = new ItemFilter();
        }
        return filter;
    }

    @Override
    public CustomerRecord getItem(int position) {
        return items.get(position);
    }
    @Override
    public long getItemId(int position) {
        // indexOf returns the first equal element, so a record equal to an earlier one gets that
        // earlier index as its id rather than position.
        return items.indexOf(getItem(position));
    }
    @Override

    // for construct each row

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a newly inflated row looks up its views and stores the holder as its tag; a
        // recycled row reuses the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(layoutResource, null);
            holder.idView = (TextView) convertView.findViewById(R.id.id);
            holder.field1View = (TextView) convertView.findViewById(R.id.f1);
            holder.field2View = (TextView) convertView.findViewById(R.id.f2);
            holder.field3View = (TextView) convertView.findViewById(R.id.f3);
            holder.field4View = (TextView) convertView.findViewById(R.id.f4);
            holder.field5View = (TextView) convertView.findViewById(R.id.f5);
            holder.field6View = (TextView) convertView.findViewById(R.id.f6);
            holder.field7View = (TextView) convertView.findViewById(R.id.f7);
            holder.field8View = (TextView) convertView.findViewById(R.id.f8);

            convertView.setTag(holder);
            // White here is provisional: the end of getView sets the background again on every
            // call, since a recycled row would otherwise keep a selected colour at another
            // position.
            convertView.setBackgroundColor(Color.parseColor("#FFFFFF")); // default background color

        } else
            holder = (ViewHolder) convertView.getTag();

            // Text is set first because each highlight below builds its Spannable from the view's
            // current text.
            holder.idView.setText(items.get(position).getId());
            holder.field1View.setText(items.get(position).getField1());
            holder.field2View.setText(items.get(position).getField2());
            holder.field3View.setText(items.get(position).getField3());
            holder.field4View.setText(items.get(position).getField4());
            holder.field5View.setText(items.get(position).getField5());
            holder.field6View.setText(items.get(position).getField6());
            holder.field7View.setText(items.get(position).getField7());
            holder.field8View.setText(items.get(position).getField8());
            // for search string -----------------------------
            CustomerRecord source = items.get(position);
            String s;
            int f=1,l;
        try {
            // A null field makes toLowerCase throw, and the catch turns that into an empty string
            // so nothing is highlighted.
            s= (source.getField1()).toLowerCase(Locale.getDefault());
        }catch (Exception e){
            s="";
        };
        // Example: field 1 "Blue Store" with filterText "sto" gives s "blue store", f = 5 and l =
        // 8, so characters 5 to 7, "Sto", turn red. Only the first occurrence is coloured, and the
        // offsets come from the lowercased text.
        if( (filterText!=null && !(filterText.isEmpty())) && s.contains(filterText)) {
            f=s.indexOf(filterText); l=(s.indexOf(filterText))+filterText.length();
            Spannable WordtoSpan = Spannable.Factory.getInstance().newSpannable(holder.field1View.getText());
            WordtoSpan.setSpan(new ForegroundColorSpan(Color.RED), f, l, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.field1View.setText(WordtoSpan, TextView.BufferType.SPANNABLE);
          }

          // f2

            try {
            s= source.getField2().toLowerCase(Locale.getDefault());
            } catch (Exception e){
                s="";
            }
            if( (filterText!=null && !(filterText.isEmpty())) && s.contains(filterText)) {
            f=s.indexOf(filterText); l=(s.indexOf(filterText))+filterText.length();
            Spannable WordtoSpan = Spannable.Factory.getInstance().newSpannable(holder.field2View.getText());
            WordtoSpan.setSpan(new ForegroundColorSpan(Color.RED), f, l, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.field2View.setText(WordtoSpan, TextView.BufferType.SPANNABLE);
          }

        // for f3
        try {
            // Fields 3 and 4 check the length first, so an empty value stays ""; a null one still
            // reaches the catch.
            s=(source.getField3().length()>0)?source.getField3().toLowerCase(Locale.getDefault()):"";
        }catch (Exception e){
            s="";
        }

        if( (filterText!=null && !(filterText.isEmpty())) && s.contains(filterText)) {
            f=s.indexOf(filterText); l=(s.indexOf(filterText))+filterText.length();
            Spannable WordtoSpan = Spannable.Factory.getInstance().newSpannable(holder.field3View.getText());
            WordtoSpan.setSpan(new ForegroundColorSpan(Color.RED), f, l, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.field3View.setText(WordtoSpan, TextView.BufferType.SPANNABLE);
         }
        // for f4
        try {
            s=(source.getField4().length()>0)?source.getField4().toLowerCase(Locale.getDefault()):"";
        }
        catch (Exception e){
            s="";
        }
        if( ( filterText!=null && !(filterText.isEmpty())) && s.contains(filterText))  {
            f=s.indexOf(filterText); l=(s.indexOf(filterText))+filterText.length();
            Spannable WordtoSpan = Spannable.Factory.getInstance().newSpannable(holder.field4View.getText());
            WordtoSpan.setSpan(new ForegroundColorSpan(Color.RED), f, l, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.field4View.setText(WordtoSpan, TextView.BufferType.SPANNABLE);
        }
            // ----------------------------------------------
        // for select item
        convertView.setBackgroundColor((selectedPositions.contains((Integer) position))?
                Color.parseColor(context.getString(R.string.bk_select_color)):Color.parseColor("#FFFFFF")
        );
            return convertView;
    }

    private class ItemFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // We implement here the filter logic
            FilterResults results = new FilterResults();
            // Android runs performFiltering on a worker thread, so filterText is written there and
            // read later by getView.
            filterText=(constraint == null) ? "" : constraint.toString();

            if ((constraint == null) || (constraint.length() == 0)) {
                // No filter implemented we return all the list
                results.values = pitems;
                results.count = pitems.size();
            }
            else {
                // We perform filtering operation
                List<CustomerRecord> nItems = new ArrayList<CustomerRecord>();
                 for (int i = 0; i < pitems.size(); i++) {
                     // Matching is case-insensitive through toUpperCase on both sides and checks
                     // fields 1 to 6. Fields 5 and 6 may be null, while fields 1 to 4 are
                     // dereferenced directly. Example: constraint "sto" matches a record whose
                     // field 2 is "Blue Store", because "BLUE STORE" contains "STO".
                     if ( pitems.get(i).getField1().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                          pitems.get(i).getField2().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                          ( (pitems.get(i).getField3().length()>0)?pitems.get(i).getField3().toUpperCase(): "" ).contains(constraint.toString().toUpperCase()) ||
                          ( (pitems.get(i).getField4().length()>0)?pitems.get(i).getField4().toUpperCase(): "" ).contains(constraint.toString().toUpperCase()) ||
                          ((pitems.get(i).getField5() != null && pitems.get(i).getField5().length() > 0) ?
                           pitems.get(i).getField5().toUpperCase(): "").contains(constraint.toString().toUpperCase()) ||
                          ((pitems.get(i).getField6() != null && pitems.get(i).getField6().length() > 0) ?
                           pitems.get(i).getField6().toUpperCase(): "").contains((constraint).toString().toUpperCase())
                        ) {
                              // Each match is a new CustomerRecord copied from the id and thirteen
                              // fields, which is why remove looks records up in pitems by id.
                              nItems.add(new CustomerRecord(
                                                pitems.get(i).getId(),
                                                pitems.get(i).getField1(),
                                                pitems.get(i).getField2(),
                                                pitems.get(i).getField3(),
                                                pitems.get(i).getField4(),
                                                pitems.get(i).getField5(),
                                                pitems.get(i).getField6(),
                                                pitems.get(i).getField7(),
                                                pitems.get(i).getField8(),
                                                pitems.get(i).getField9(),
                                                pitems.get(i).getField10(),
                                                pitems.get(i).getField11(),
                                                pitems.get(i).getField12(),
                                                pitems.get(i).getField13()
                              ));
                    }
                }
                results.values = nItems;
                results.count = nItems.size();

            }
            return results;
        }
        /**
         * The cast below requires an ArrayList: filtered results always are one, but the
         * empty-constraint path hands back pitems, so the list given to the constructor or
         * setItems must be one too.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Now we have to inform the adapter about the new list filtered
            items = (ArrayList<CustomerRecord>) results.values;
            notifyDataSetChanged();
        }
    }
}
