/*
 * Backs an Android list of CustomerRecord rows. getView inflates the row layout once per recycled
 * view, caches its cells in a ViewHolder and fills them from the record. It then reshapes the row
 * according to viewMode by hiding cells, formatting numbers, setting column weights and choosing
 * icons. ItemFilter narrows the rows with a case-insensitive substring search over F1 to F6 and
 * swaps the result into items, while allItems keeps the full list. The last filter text is kept so
 * that getView can paint its first match red in columns one to four, and rows listed in
 * selectedPositions get the selection background.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import info.zalmenia.inventory.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The row layout must contain the ids the chosen viewMode reads: f6 to f8 for modes 3 to 7, and
 * more for modes 1, 2, 6 and 7.
 */
public class InventoryListAdapter extends ArrayAdapter<CustomerRecord> implements Filterable  {
    public LayoutInflater inflater;
    /**
     * Holds the rows currently shown. It starts as the same list object as allItems, and
     * publishResults replaces it with either a filtered list of copies or allItems itself.
     */
    public List<CustomerRecord> items;
    /**
     * Holds the unfiltered list as passed in. The filter searches it when
     * DatabaseHelper.recordList is empty and hands it back unchanged when the constraint is empty.
     */
    public List<CustomerRecord> allItems ;
    /**
     * getFilter creates this lazily and then reuses it, so a single ItemFilter serves every
     * search.
     */
    public ItemFilter filter;
    /**
     * Holds the constraint from the latest publishResults, or empty if there is none; getView
     * highlights it in the cells.
     */
    public String filterText = "";
    public Context context;
    /**
     * viewMode picks a branch in getView; values outside 1 to 7 leave the row with its raw text.
     * In mode 2, arrowIcons is indexed by the record's F5: "0" gives R.drawable.up and "2" gives
     * R.drawable.down.
     */
    public int rowLayout,viewMode,arrowIcons[]={R.drawable.up,1,R.drawable.down};
    /**
     * Image that moreView shows in modes 6 and 7.
     */
    public int clearIcon = android.R.drawable.ic_menu_close_clear_cancel;
    /**
     * Positions listed here are painted with bk_select_color. They are adapter positions, so they
     * refer to whatever list items holds when the row is drawn.
     */
    public ArrayList<Integer> selectedPositions=new ArrayList<>();
    /**
     * These flags are read only in mode 4. hideLeadingColumn works together with subMode, and
     * hideTrailingColumn hides column6.
     */
    public boolean hideLeadingColumn=false,hideTrailingColumn=false;
    /**
     * Only the values 1 and 4 have an effect, and only in mode 4 while hideLeadingColumn is true.
     */
    public int subMode=0;
    public SparseBooleanArray checkedStates = new SparseBooleanArray();
    /**
     * items and allItems both hold the caller's list b by reference. Until a filter runs,
     * additions to or removals from b show up in getCount and getView.
     */
    public InventoryListAdapter(Context context, int row_layout, List<CustomerRecord> b, int view_mode, boolean is_a_d_hide_mode,int mode) {
        super(context, row_layout, b);
        this.context=context;
        this.items = b;
        this.allItems = b;
        this.rowLayout = row_layout;
        this.viewMode=view_mode;
        this.hideLeadingColumn=is_a_d_hide_mode;
        subMode=mode;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Parses the text as a double and formats it with English grouping. For example, "1234567.5"
     * becomes "1,234,567.5", and "2.34567" becomes "2.346" because NumberFormat keeps at most
     * three fraction digits by default. Text that is not a number throws NumberFormatException.
     */
    public String formatNumber(String num){
        return NumberFormat.getInstance(Locale.ENGLISH).format(Double.parseDouble(num));
    }

    /**
     * Removes only from items. While items is the allItems list, the record leaves both lists;
     * after a non-empty filter, only the filtered list of copies loses it.
     */
    @Override
    public void remove(CustomerRecord i) {
        items.remove(i);
        this.notifyDataSetChanged();
    }

    /**
     * Counts the current, possibly filtered, list rather than ArrayAdapter's own count, so the
     * number of rows follows the filter.
     */
    public int getCount() {
        return items.size();
    }


    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ItemFilter();
        }
        return filter;
    }

    public CustomerRecord getItem(int position) {
        return items.get(position);
    }

    /**
     * The id is the index of the first element equal to the record at position; this equals
     * position unless an earlier equal record exists.
     */
    public long getItemId(int position) {
        return items.indexOf(getItem(position));
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its cells are looked up only when there is no recycled view. On
        // reuse, the holder stored in the view's tag saves the findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(rowLayout, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.id);
            holder.column1 = (TextView) convertView.findViewById(R.id.f1);
            holder.column2 = (TextView) convertView.findViewById(R.id.f2);
            holder.column3 = (TextView) convertView.findViewById(R.id.f3);
            holder.column4 = (TextView) convertView.findViewById(R.id.f4);
            holder.column5 = (TextView) convertView.findViewById(R.id.f5);
            // moreView and columns 6 to 8 are looked up only in the modes that use them; in other
            // modes those holder fields stay null.
            if (viewMode==1||viewMode==2)
                holder.moreView = (ImageView) convertView.findViewById(R.id.more);
            if (viewMode==3 || viewMode==4 || viewMode==5) {
                holder.column6 = (TextView) convertView.findViewById(R.id.f6);
                holder.column7 = (TextView) convertView.findViewById(R.id.f7);
                holder.column8 = (TextView) convertView.findViewById(R.id.f8);
            }
            if(viewMode==6||viewMode==7){
                holder.moreView = (ImageView) convertView.findViewById(R.id.more);
                holder.column6 = (TextView) convertView.findViewById(R.id.f6);
                holder.column7 = (TextView) convertView.findViewById(R.id.f7);
                holder.column8 = (TextView) convertView.findViewById(R.id.f8);
                holder.moreView.setImageResource(clearIcon);
            }
            convertView.setTag(holder);
            convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every row first gets the raw id and F1 to F5 text; the mode branches below then
        // overwrite or hide some of these cells.
        holder.nameView.setText(items.get(position).getId());
        holder.column1.setText(items.get(position).getF1());
        holder.column2.setText(items.get(position).getF2());
        holder.column3.setText(items.get(position).getF3());
        holder.column4.setText(items.get(position).getF4());
        holder.column5.setText(items.get(position).getF5());
        LinearLayout.LayoutParams params;
        // Mode 1 hides column5, shows F4 formatted, and weights columns 1 to 4 at 20:40:23:37. Out
        // of 120 units in total, column2 therefore takes a third of the spare width.
        if(viewMode==1){
            holder.column5.setVisibility(View.GONE);
            holder.column4.setText(formatNumber(items.get(position).getF4()));
            holder.moreView.setVisibility(View.VISIBLE);
            params= (LinearLayout.LayoutParams)holder.column1.getLayoutParams();
            params.weight=20f;
            holder.column1.setLayoutParams(params);
            params= (LinearLayout.LayoutParams)holder.column2.getLayoutParams();
            params.weight=40f;
            holder.column2.setLayoutParams(params);
            params= (LinearLayout.LayoutParams)holder.column3.getLayoutParams();
            params.weight=23f;
            holder.column3.setLayoutParams(params);
            params= (LinearLayout.LayoutParams)holder.column4.getLayoutParams();
            params.weight=37f;
            holder.column4.setLayoutParams(params);
        } else if (viewMode==2) {
            holder.column5.setVisibility(View.GONE);
            holder.column2.setText(formatNumber(items.get(position).getF2()));
            holder.column3.setText(formatNumber(items.get(position).getF3()));
            holder.column4.setText(formatNumber(items.get(position).getF4()));
            holder.moreView.setVisibility(View.VISIBLE);
            // the fifth value is an index into the arrow icons
            holder.moreView.setImageResource(arrowIcons[Integer.parseInt(items.get(position).getF5())]);

            params= (LinearLayout.LayoutParams)holder.column1.getLayoutParams();
            params.weight=30f;
            holder.column1.setLayoutParams(params);
            params= (LinearLayout.LayoutParams)holder.column2.getLayoutParams();
            params.weight=30f;
            holder.column2.setLayoutParams(params);
            params= (LinearLayout.LayoutParams)holder.column3.getLayoutParams();
            params.weight=30f;
            holder.column3.setLayoutParams(params);
            params= (LinearLayout.LayoutParams)holder.column4.getLayoutParams();
            params.weight=30f;
            holder.column4.setLayoutParams(params);
        } else if (viewMode==3) {
            holder.column4.setVisibility(View.GONE);
            holder.column8.setVisibility(View.GONE);
            holder.column6.setText(items.get(position).getF6());
            holder.column7.setText(items.get(position).getF7());
            holder.column8.setText(items.get(position).getF8());

            params= (LinearLayout.LayoutParams)holder.column1.getLayoutParams();
            params.weight=40f;
            holder.column1.setLayoutParams(params);
            params= (LinearLayout.LayoutParams)holder.column2.getLayoutParams();
            params.weight=40f;
            holder.column2.setLayoutParams(params);
            params= (LinearLayout.LayoutParams)holder.column3.getLayoutParams();
            params.weight=40f;
            holder.column3.setLayoutParams(params);
            params= (LinearLayout.LayoutParams)holder.column5.getLayoutParams();
            params.weight=40f;
            holder.column5.setLayoutParams(params);
            params= (LinearLayout.LayoutParams)holder.column6.getLayoutParams();
            params.weight=40f;
            holder.column6.setLayoutParams(params);
            params= (LinearLayout.LayoutParams)holder.column6.getLayoutParams();
            params.weight=40f;
            holder.column7.setLayoutParams(params);
        } else if (viewMode==4) {
            if(hideLeadingColumn) {
                if(subMode==4) {
                    holder.column4.setVisibility(View.GONE);
                    params = (LinearLayout.LayoutParams) holder.column2.getLayoutParams();
                    params.weight = 40f;
                    holder.column2.setLayoutParams(params);
                } else if(subMode==1) {
                    holder.column1.setVisibility(View.GONE);
                    params = (LinearLayout.LayoutParams) holder.column2.getLayoutParams();
                    params.weight = 60f;
                    holder.column2.setLayoutParams(params);
                }
            }
            if(hideTrailingColumn) {
                holder.column6.setVisibility(View.GONE);
                params = (LinearLayout.LayoutParams) holder.column3.getLayoutParams();
                params.weight = 40f;
                holder.column3.setLayoutParams(params);
            }
            holder.column6.setText(items.get(position).getF6());
            holder.column7.setText(items.get(position).getF7());
            holder.column8.setText(items.get(position).getF8());

        } else if (viewMode==5) {
            holder.column8.setVisibility(View.GONE);
            holder.column6.setText(items.get(position).getF6());
            holder.column7.setText(items.get(position).getF7());
            holder.column8.setText(items.get(position).getF8());

            if (items.get(position).getF5().equals("1")) {
                holder.column1.setTextColor(Color.BLUE);
                holder.column2.setTextColor(Color.BLUE);
                holder.column3.setTextColor(Color.BLUE);
                holder.column4.setTextColor(Color.BLUE);
            } else {
                holder.column1.setTextColor(Color.BLACK);
                holder.column2.setTextColor(Color.BLACK);
                holder.column3.setTextColor(Color.BLACK);
                holder.column4.setTextColor(Color.BLACK);
            }
        } else if (viewMode==6) {
            holder.column5.setVisibility(View.GONE);
            holder.column6.setVisibility(View.GONE);
            holder.column7.setVisibility(View.GONE);
            holder.column8.setVisibility(View.GONE);
            holder.moreView.setVisibility(View.VISIBLE);
            holder.moreView.setImageResource(clearIcon);

            params= (LinearLayout.LayoutParams)holder.column1.getLayoutParams();
            params.weight=20f;
            holder.column1.setLayoutParams(params);
            params= (LinearLayout.LayoutParams)holder.column2.getLayoutParams();
            params.weight=30f;
            holder.column2.setLayoutParams(params);
            params= (LinearLayout.LayoutParams)holder.column3.getLayoutParams();
            params.weight=40f;
            holder.column3.setLayoutParams(params);
            params= (LinearLayout.LayoutParams)holder.column4.getLayoutParams();
            params.weight=30f;
            holder.column4.setLayoutParams(params);

        } else if (viewMode==7) {
            holder.column4.setVisibility(View.GONE);
            holder.column8.setVisibility(View.GONE);
            holder.column6.setText(items.get(position).getF6());
            holder.column7.setText(items.get(position).getF7());
            holder.column8.setText(items.get(position).getF8());
            holder.moreView.setVisibility(View.VISIBLE);
            holder.moreView.setImageResource(clearIcon);

            params= (LinearLayout.LayoutParams)holder.column1.getLayoutParams();
            params.weight=40f;
            holder.column1.setLayoutParams(params);
            params= (LinearLayout.LayoutParams)holder.column2.getLayoutParams();
            params.weight=40f;
            holder.column2.setLayoutParams(params);
            params= (LinearLayout.LayoutParams)holder.column3.getLayoutParams();
            params.weight=40f;
            holder.column3.setLayoutParams(params);
            params= (LinearLayout.LayoutParams)holder.column5.getLayoutParams();
            params.weight=40f;
            holder.column5.setLayoutParams(params);
            params= (LinearLayout.LayoutParams)holder.column6.getLayoutParams();
            params.weight=40f;
            holder.column6.setLayoutParams(params);
            params= (LinearLayout.LayoutParams)holder.column7.getLayoutParams();
            params.weight=40f;
            holder.column7.setLayoutParams(params);
        }
        // Each of columns 1 to 4 is lower-cased and searched for filterText, and the first
        // occurrence is painted red. For example, F1 "Blue Widget" with filterText "wid" gives
        // startPos 5 and endPos 8, which colours characters 5 to 7.
        String f1="";
        try {
            // If reading F1 throws, f1 stays empty and column1 keeps its plain text.
            f1 = items.get(position).getF1().toLowerCase(Locale.getDefault());
        } catch (Exception e) {
        }
        if(filterText!=null && !filterText.isEmpty()) {
            if (f1.contains(filterText)) {
                int startPos = f1.indexOf(filterText);
                int endPos = startPos + filterText.length();
                // Copying the cell's text into a Spannable lets one range be coloured while the
                // displayed characters stay the same.
                Spannable spanText = Spannable.Factory.getInstance().newSpannable(holder.column1.getText());
                spanText.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.column1.setText(spanText, TextView.BufferType.SPANNABLE);
            }
        }
        String f2="";
        try {
            // Columns 2 to 4 are searched in their displayed text rather than the record field. In
            // modes 1 and 2 the search therefore runs against the formatted number, e.g. "1,234"
            // rather than "1234".
            f2 = holder.column2.getText().toString().toLowerCase(Locale.getDefault());
        } catch (Exception e) {
        }
        if(filterText!=null && !filterText.isEmpty()) {
            if (f2.contains(filterText)) {
                int startPos = f2.indexOf(filterText);
                int endPos = startPos + filterText.length();
                Spannable spanText = Spannable.Factory.getInstance().newSpannable(holder.column2.getText());
                spanText.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.column2.setText(spanText, TextView.BufferType.SPANNABLE);
            }
        }
        String f3="";
        try {
            // A cell is searched only when the record's F3 (or F4 below) is non-empty; a null
            // field throws inside the try and leaves the search string empty.
            if (items.get(position).getF3().length()>0)
                f3 = holder.column3.getText().toString().toLowerCase(Locale.getDefault());
        } catch (Exception e) {
        }
        if(filterText!=null && !filterText.isEmpty()) {
            if (f3.contains(filterText)) {
                int startPos = f3.indexOf(filterText);
                int endPos = startPos + filterText.length();
                Spannable spanText = Spannable.Factory.getInstance().newSpannable(holder.column3.getText());
                spanText.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.column3.setText(spanText, TextView.BufferType.SPANNABLE);
            }
        }
        String f4="";
        try {
            if (items.get(position).getF4().length()>0)
                f4 = holder.column4.getText().toString().toLowerCase(Locale.getDefault());
        } catch (Exception e) {
        }
        if(filterText!=null && !filterText.isEmpty()) {
            if (f4.contains(filterText)) {
                int startPos = f4.indexOf(filterText);
                int endPos = startPos + filterText.length();
                Spannable spanText = Spannable.Factory.getInstance().newSpannable(holder.column4.getText());
                spanText.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.column4.setText(spanText, TextView.BufferType.SPANNABLE);
            }
        }
        // The background is set on every bind, selected or not, so a recycled view never keeps the
        // colour of the row it showed before.
        if (selectedPositions.contains(position)) {
            convertView.setBackgroundColor(Color.parseColor(context.getString(R.string.bk_select_color)));
        } else {
            convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        return convertView;
    }



    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread; of the two, only publishResults assigns items and filterText.
     */
    private class ItemFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List ll=null;
            // A null or empty constraint skips the search and returns allItems itself, which
            // restores the full list.
            if (constraint != null && constraint.length() > 0) {
                List<CustomerRecord> filteredItems = new ArrayList<CustomerRecord>();
                ll=filteredItems;
                // searches the shared record list when it has entries, otherwise the adapter's own list
                if (DatabaseHelper.recordList.size()==0) {
                    for (int i = 0, l = allItems.size(); i < l; i++) {
                        // A record matches when the upper-cased constraint occurs in any of its
                        // upper-cased F1 to F6. An empty F3 or F4, and a null or empty F5 or F6,
                        // is searched as "". For example, "ab" matches F2 "Cable" because "CABLE"
                        // contains "AB".
                        if (allItems.get(i).getF1().toUpperCase().contains(constraint.toString().toUpperCase())|| allItems.get(i).getF2().toUpperCase().contains(constraint.toString().toUpperCase())||
                                    ((allItems.get(i).getF3().length()>0)?allItems.get(i).getF3().toUpperCase() : "").contains(constraint.toString().toUpperCase())||((allItems.get(i).getF4().length()>0)?allItems.get(i).getF4().toUpperCase() : "").contains(constraint.toString().toUpperCase())
                                ||((allItems.get(i).getF5()!=null && allItems.get(i).getF5().length()>0)?allItems.get(i).getF5().toUpperCase() : "").contains(constraint.toString().toUpperCase())||((allItems.get(i).getF6()!=null && allItems.get(i).getF6().length()>0)?allItems.get(i).getF6().toUpperCase() : "").contains(constraint.toString().toUpperCase())) {
                            // Each match is copied field by field into a new CustomerRecord, so
                            // the filtered list holds no record instance from its source.
                            CustomerRecord item = new CustomerRecord(allItems.get(i).getId(), allItems.get(i).getF1(), allItems.get(i).getF2(), allItems.get(i).getF3(),
                                    allItems.get(i).getF4(), allItems.get(i).getF5(), allItems.get(i).getF6(), allItems.get(i).getF7(),
                                    allItems.get(i).getF8(),allItems.get(i).getF9(), allItems.get(i).getF10(), allItems.get(i).getF11(),
                                    allItems.get(i).getF12(), allItems.get(i).getF13());
                            filteredItems.add(item);
                        }
                    }
                }else {
                    for (int i = 0, l = DatabaseHelper.recordList.size(); i < l; i++) {
                        if (DatabaseHelper.recordList.get(i).getF1().toUpperCase().contains(constraint.toString().toUpperCase())|| DatabaseHelper.recordList.get(i).getF2().toUpperCase().contains(constraint.toString().toUpperCase())||
                                    ((DatabaseHelper.recordList.get(i).getF3().length()>0)?DatabaseHelper.recordList.get(i).getF3().toUpperCase() : "").contains(constraint.toString().toUpperCase())||((DatabaseHelper.recordList.get(i).getF4().length()>0)?DatabaseHelper.recordList.get(i).getF4().toUpperCase() : "").contains(constraint.toString().toUpperCase())
                                    ||((DatabaseHelper.recordList.get(i).getF5()!=null && DatabaseHelper.recordList.get(i).getF5().length()>0)?DatabaseHelper.recordList.get(i).getF5().toUpperCase() : "").contains(constraint.toString().toUpperCase())||((DatabaseHelper.recordList.get(i).getF6()!=null && DatabaseHelper.recordList.get(i).getF6().length()>0)?DatabaseHelper.recordList.get(i).getF6().toUpperCase() : "").contains(constraint.toString().toUpperCase())) {
                            CustomerRecord item = new CustomerRecord(DatabaseHelper.recordList.get(i).getId(), DatabaseHelper.recordList.get(i).getF1(), DatabaseHelper.recordList.get(i).getF2(), DatabaseHelper.recordList.get(i).getF3(),
                                    DatabaseHelper.recordList.get(i).getF4(), DatabaseHelper.recordList.get(i).getF5(), DatabaseHelper.recordList.get(i).getF6(), DatabaseHelper.recordList.get(i).getF7(),
                                    DatabaseHelper.recordList.get(i).getF8(),DatabaseHelper.recordList.get(i).getF9(), DatabaseHelper.recordList.get(i).getF10(), DatabaseHelper.recordList.get(i).getF11(),
                                    DatabaseHelper.recordList.get(i).getF12(), DatabaseHelper.recordList.get(i).getF13());
                            filteredItems.add(item);
                        }
                    }
                }
                results.count = filteredItems.size();
            } else {
                results.count = allItems.size();
                ll=allItems;
            }
            results.values = ll;

            return results;

        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {

            // The constraint is stored as typed for getView's highlighting; a null constraint
            // becomes "", which turns highlighting off.
            filterText = constraint == null ? "" : constraint.toString();
            // Swaps in the list from performFiltering, either the new list of copies or allItems;
            // notifyDataSetChanged then redraws the rows from it.
            items=(ArrayList<CustomerRecord>) results.values;
            notifyDataSetChanged();


        }

    }

    /**
     * Holds the cells of one row, found once at inflation and kept in the view's tag; fields for
     * cells the mode never looks up stay null.
     */
    private class ViewHolder {
        public TextView nameView,column1,column2, column3, column4,column5,column6,column7,column8;
        public ImageView moreView;
    }
}
