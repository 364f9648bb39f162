/*
 * Lists ReportRow3 rows in one of seven column layouts chosen by viewType, shows the current
 * search text in red inside the first four columns, and tracks selection. ItemFilter's
 * performFiltering stores the query in filterText and builds a matching list from allItems, or
 * from DatabaseHelper.searchItems when that list has entries. publishResults then swaps that list
 * into items, which getCount, getItem and getView all read. Selection is kept twice:
 * selectedPositions drives row backgrounds and checkedStates serves getCheckedStates. Both are
 * keyed by position in the current items list, so they do not follow rows when the filter changes.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.zalmenia.inventory.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InventoryListAdapter2 extends ArrayAdapter<ReportRow3> implements Filterable {

    /**
     * Rows currently shown. Until the first filter result is published, this is the same list
     * object as allItems, so remove also drops the row from the unfiltered source.
     */
    public List<ReportRow3> items;
    /**
     * Unfiltered rows that an empty query restores; performFiltering reads this list but never
     * changes it.
     */
    public List<ReportRow3> allItems;
    /**
     * Inflated for every new row. It must contain ids id and f1–f5, plus more and/or f6–f8 as the
     * viewType requires.
     */
    public int layoutResId;
    public Context context;
    /**
     * Chooses which extra views are bound at inflation and how each row is filled. Values outside
     * 1–7 bind only id and f1–f5 and get no type-specific formatting.
     */
    public int viewType;
    public LayoutInflater inflater;
    public ItemFilter itemFilter;
    /**
     * Query last seen by performFiltering and read by getView for highlighting; an empty value
     * turns highlighting off.
     */
    public String filterText = "";
    /**
     * Indexed by the integer in column 5 for viewType 2: 0 selects R.drawable.up and 2 selects
     * R.drawable.down. Values outside 0–2 throw.
     */
    public int[] iconResIds = new int[]{R.drawable.up, 1, R.drawable.down};
    /**
     * Icon put on the more button in viewTypes 6 and 7.
     */
    public int clearIconRes = android.R.drawable.ic_menu_close_clear_cancel;
    /**
     * Positions toggled through toggleSelection. getView paints these rows with the
     * bk_select_color string and all others white.
     */
    public ArrayList<Integer> selectedPositions = new ArrayList<>();
    /**
     * Holds only checked positions: unchecking deletes the key rather than storing false, so
     * size() equals the number of checked rows.
     */
    public SparseBooleanArray checkedStates;
    /**
     * Read only by viewType 4. Only the second constructor sets showSecondary and variant.
     * hideLastColumn is never set by a constructor and can only change through this public field.
     */
    public boolean  showSecondary=false;
    public boolean hideLastColumn = false;
    public int variant=0;

    /**
     * Caches a row's child views in the view's tag so recycled rows skip findViewById. Fields not
     * bound for the current viewType stay null.
     */
    private class RowHolder {
        TextView idView, column1View, column2View, column3View, column4View, column5View,
                column6View, column7View, column8View;
        ImageView moreButton;
    }

    public SparseBooleanArray getCheckedStates() {
        return checkedStates;
    }

    /**
     * Parses the text as a double and formats it with English grouping. For example, "1234567.5"
     * becomes "1,234,567.5". The default instance keeps at most three fraction digits, so
     * "2.34567" shows as "2.346". Non-numeric or null text throws from Double.parseDouble.
     */
    public String formatNumber(String str) {
        return NumberFormat.getInstance(Locale.ENGLISH).format(Double.parseDouble(str));
    }

    /**
     * Flips the position in selectedPositions and in checkedStates, then redraws through
     * setItemChecked. The two flips are independent, so the structures agree only while nothing
     * else changes one of them.
     */
    public void toggleSelection(int position) {
        if (selectedPositions.contains(position)) {
            // Integer.valueOf makes this a remove by value; remove(position) with a plain int
            // would remove the element at that index instead.
            selectedPositions.remove(Integer.valueOf(position));
        } else {
            selectedPositions.add(position);
        }
        // A missing key reads as false, so the first toggle of a position checks it.
        boolean isChecked=  checkedStates.get(position);
        setItemChecked(position, !isChecked);

    }
    public void setItemChecked(int position, boolean isChecked) {
        if (isChecked) {
            checkedStates.put(position, isChecked);
        } else {
            checkedStates.delete(position);
        }
        notifyDataSetChanged();
    }

    @Override
    public void remove(ReportRow3 object) {
        items.remove(object);
        notifyDataSetChanged();
    }

    /**
     * Replaces checkedStates with a new array rather than clearing it, so an array returned
     * earlier by getCheckedStates keeps its old entries. selectedPositions is untouched, so row
     * backgrounds stay as they were.
     */
    public void clearCheckedStates() {
        checkedStates = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    /**
     * items and allItems both start as the very list passed in, not copies of it.
     */
    public InventoryListAdapter2(Context context, int layoutResId, List<ReportRow3> objects, int viewType) {
        super(context, layoutResId, objects);
        this.context = context;
        this.items = objects;
        this.allItems = objects;
        this.layoutResId = layoutResId;
        this.viewType = viewType;
        this.inflater = LayoutInflater.from(this.context);
        this.checkedStates = new SparseBooleanArray();
    }

    /**
     * Same as the first constructor, but also sets the viewType 4 options showSecondary and
     * variant.
     */
    public InventoryListAdapter2(Context context, int layoutResId, List<ReportRow3> objects, int viewType,boolean showSecondary,int variant) {
        super(context, layoutResId, objects);
        this.context = context;
        this.items = objects;
        this.allItems = objects;
        this.layoutResId = layoutResId;
        this.viewType = viewType;
        this.showSecondary = showSecondary;
        this.variant = variant;
        this.inflater = LayoutInflater.from(this.context);
        this.checkedStates = new SparseBooleanArray();
    }



    @Override
    public int getCount() {
        // Counts items rather than the superclass list, so the count follows the last published
        // filter result.
        return items.size();
    }

    @Override
    public Filter getFilter() {
        // One filter is created on first use and reused afterwards.
        if (itemFilter == null) {
            itemFilter = new ItemFilter();
        }
        return itemFilter;
    }

    @Override
    public ReportRow3 getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the index of the first row equal to the one at this position. That equals
        // position unless an earlier row is equal to it.
        return items.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        RowHolder holder;
        // A new row view and holder are built only when there is no recycled view to reuse.
        if (v == null) {
            holder = new RowHolder();
            v = this.inflater.inflate(layoutResId, null);

            holder.idView = (TextView) v.findViewById(R.id.id);
            holder.column1View = (TextView) v.findViewById(R.id.f1);
            holder.column2View = (TextView) v.findViewById(R.id.f2);
            holder.column3View = (TextView) v.findViewById(R.id.f3);
            holder.column4View = (TextView) v.findViewById(R.id.f4);
            holder.column5View = (TextView) v.findViewById(R.id.f5);

            // Types 1 and 2 bind the more button but not f6–f8, so the column6–8 fields stay null
            // for them.
            if (viewType == 1 || viewType == 2) {
                holder.moreButton = (ImageView) v.findViewById(R.id.more);
            }

            if (viewType == 3 || viewType == 4 || viewType == 5) {
                holder.column6View = (TextView) v.findViewById(R.id.f6);
                holder.column7View = (TextView) v.findViewById(R.id.f7);
                holder.column8View = (TextView) v.findViewById(R.id.f8);
            }

            // Types 6 and 7 bind both the more button and f6–f8. The clear icon set here is set
            // again on every bind further down.
            if (viewType == 6 || viewType == 7) {
                holder.moreButton = (ImageView) v.findViewById(R.id.more);
                holder.column6View = (TextView) v.findViewById(R.id.f6);
                holder.column7View = (TextView) v.findViewById(R.id.f7);
                holder.column8View = (TextView) v.findViewById(R.id.f8);
                holder.moreButton.setImageResource(clearIconRes);
            }

            v.setTag(holder);
            v.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            // A recycled view reuses its holder. The holder has the right fields bound as long as
            // viewType is not changed after rows are created.
            holder = (RowHolder) v.getTag();
        }

        // All base columns are first filled from the row. The type branches below may overwrite
        // some of them with formatted text.
        holder.idView.setText(this.items.get(position).getId());
        holder.column1View.setText(this.items.get(position).getColumn1());
        holder.column2View.setText(this.items.get(position).getColumn2());
        holder.column3View.setText(this.items.get(position).getColumn3());
        holder.column4View.setText(this.items.get(position).getColumn4());
        holder.column5View.setText(this.items.get(position).getColumn5());

        // Apart from the more button, this method never sets a view back to VISIBLE, so a column
        // hidden here stays hidden on that recycled view. For type 1, column 4 is formatted as a
        // number and column 5 is hidden. The remaining four columns split the leftover width
        // 20:40:23:37, out of a total of 120.
        if (viewType == 1) {
            holder.column5View.setVisibility(View.GONE);
            holder.column4View.setText(formatNumber(this.items.get(position).getColumn4()));
            holder.moreButton.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams layoutParamsB = (LinearLayout.LayoutParams) holder.column1View.getLayoutParams();
            layoutParamsB.weight = 20;
            holder.column1View.setLayoutParams(layoutParamsB);

            LinearLayout.LayoutParams layoutParamsC = (LinearLayout.LayoutParams) holder.column2View.getLayoutParams();
            layoutParamsC.weight = 40;
            holder.column2View.setLayoutParams(layoutParamsC);

            LinearLayout.LayoutParams layoutParamsD = (LinearLayout.LayoutParams) holder.column3View.getLayoutParams();
            layoutParamsD.weight = 23;
            holder.column3View.setLayoutParams(layoutParamsD);

            LinearLayout.LayoutParams layoutParamsE = (LinearLayout.LayoutParams) holder.column4View.getLayoutParams();
            layoutParamsE.weight = 37;
            holder.column4View.setLayoutParams(layoutParamsE);

        } else if (viewType == 2) {
            holder.column5View.setVisibility(View.GONE);
            holder.column2View.setText(formatNumber(this.items.get(position).getColumn2()));
            holder.column3View.setText(formatNumber(this.items.get(position).getColumn3()));
            holder.column4View.setText(formatNumber(this.items.get(position).getColumn4()));
            holder.moreButton.setVisibility(View.VISIBLE);
            // Column 5 must parse to an index from 0 to 2. Other text throws
            // NumberFormatException, and other numbers throw ArrayIndexOutOfBoundsException.
            holder.moreButton.setImageResource(iconResIds[Integer.parseInt(this.items.get(position).getColumn5())]);
            LinearLayout.LayoutParams layoutParamsB = (LinearLayout.LayoutParams) holder.column1View.getLayoutParams();
            layoutParamsB.weight = 30;
            holder.column1View.setLayoutParams(layoutParamsB);

            LinearLayout.LayoutParams layoutParamsC = (LinearLayout.LayoutParams) holder.column2View.getLayoutParams();
            layoutParamsC.weight = 30;
            holder.column2View.setLayoutParams(layoutParamsC);

            LinearLayout.LayoutParams layoutParamsD = (LinearLayout.LayoutParams) holder.column3View.getLayoutParams();
            layoutParamsD.weight = 30;
            holder.column3View.setLayoutParams(layoutParamsD);

            LinearLayout.LayoutParams layoutParamsE = (LinearLayout.LayoutParams) holder.column4View.getLayoutParams();
            layoutParamsE.weight = 30;
            holder.column4View.setLayoutParams(layoutParamsE);
        } else if (viewType == 3) {
            holder.column4View.setVisibility(View.GONE);
            holder.column8View.setVisibility(View.GONE);
            holder.column6View.setText(this.items.get(position).getColumn6());
            holder.column7View.setText(this.items.get(position).getColumn7());
            holder.column8View.setText(this.items.get(position).getColumn8());

            LinearLayout.LayoutParams layoutParamsB = (LinearLayout.LayoutParams) holder.column1View.getLayoutParams();
            layoutParamsB.weight = 40;
            holder.column1View.setLayoutParams(layoutParamsB);

            LinearLayout.LayoutParams layoutParamsC = (LinearLayout.LayoutParams) holder.column2View.getLayoutParams();
            layoutParamsC.weight = 40;
            holder.column2View.setLayoutParams(layoutParamsC);

            LinearLayout.LayoutParams layoutParamsD = (LinearLayout.LayoutParams) holder.column3View.getLayoutParams();
            layoutParamsD.weight = 40;
            holder.column3View.setLayoutParams(layoutParamsD);

            LinearLayout.LayoutParams layoutParamsF = (LinearLayout.LayoutParams) holder.column5View.getLayoutParams();
            layoutParamsF.weight = 40;
            holder.column5View.setLayoutParams(layoutParamsF);

            LinearLayout.LayoutParams layoutParamsG = (LinearLayout.LayoutParams) holder.column6View.getLayoutParams();
            layoutParamsG.weight = 40;
            holder.column6View.setLayoutParams(layoutParamsG);

            LinearLayout.LayoutParams layoutParamsH = (LinearLayout.LayoutParams) holder.column6View.getLayoutParams();
            layoutParamsH.weight = 40;
            holder.column7View.setLayoutParams(layoutParamsH);


        } else if (viewType == 4) {
            // With showSecondary set, variant 4 hides column 4 and widens column 2 to 40, while
            // variant 1 hides column 1 and widens column 2 to 60. Any other variant changes
            // nothing.
            if(showSecondary) {
                if(variant == 4) {
                    holder.column4View.setVisibility(View.GONE);
                    LinearLayout.LayoutParams layoutParamsC = (LinearLayout.LayoutParams) holder.column2View.getLayoutParams();
                    layoutParamsC.weight = 40;
                    holder.column2View.setLayoutParams(layoutParamsC);
                }else if(variant ==1){
                    holder.column1View.setVisibility(View.GONE);
                    LinearLayout.LayoutParams layoutParamsC = (LinearLayout.LayoutParams) holder.column2View.getLayoutParams();
                    layoutParamsC.weight = 60;
                    holder.column2View.setLayoutParams(layoutParamsC);
                }
            }
            // hideLastColumn hides column 6 and widens column 3 to take its share.
            if(hideLastColumn){
                holder.column6View.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParamsD = (LinearLayout.LayoutParams) holder.column3View.getLayoutParams();
                layoutParamsD.weight = 40;
                holder.column3View.setLayoutParams(layoutParamsD);
            }

            holder.column6View.setText(this.items.get(position).getColumn6());
            holder.column7View.setText(this.items.get(position).getColumn7());
            holder.column8View.setText(this.items.get(position).getColumn8());




        } else if (viewType == 5) {
            // Type 5 hides column 8. Column 5 equal to "1" turns columns 1–4 blue; any other value
            // turns them black. Both branches set a color, so a recycled row never keeps the
            // previous row's color. A null column 5 throws here.
            holder.column8View.setVisibility(View.GONE);
            holder.column6View.setText(this.items.get(position).getColumn6());
            holder.column7View.setText(this.items.get(position).getColumn7());
            holder.column8View.setText(this.items.get(position).getColumn8());
            if (this.items.get(position).getColumn5().equals("1")) {
                holder.column1View.setTextColor(Color.BLUE);
                holder.column2View.setTextColor(Color.BLUE);
                holder.column3View.setTextColor(Color.BLUE);
                holder.column4View.setTextColor(Color.BLUE);
            } else {
                holder.column1View.setTextColor(Color.BLACK);
                holder.column2View.setTextColor(Color.BLACK);
                holder.column3View.setTextColor(Color.BLACK);
                holder.column4View.setTextColor(Color.BLACK);
            }
        } else if (viewType == 6) {
            // Type 6 shows only columns 1–4, with weights 20:30:40:30, plus the clear icon.
            holder.column5View.setVisibility(View.GONE);
            holder.column6View.setVisibility(View.GONE);
            holder.column7View.setVisibility(View.GONE);
            holder.column8View.setVisibility(View.GONE);
            holder.moreButton.setVisibility(View.VISIBLE);
            holder.moreButton.setImageResource(clearIconRes);
            LinearLayout.LayoutParams layoutParamsB = (LinearLayout.LayoutParams) holder.column1View.getLayoutParams();
            layoutParamsB.weight = 20;
            holder.column1View.setLayoutParams(layoutParamsB);

            LinearLayout.LayoutParams layoutParamsC = (LinearLayout.LayoutParams) holder.column2View.getLayoutParams();
            layoutParamsC.weight = 30;
            holder.column2View.setLayoutParams(layoutParamsC);

            LinearLayout.LayoutParams layoutParamsD = (LinearLayout.LayoutParams) holder.column3View.getLayoutParams();
            layoutParamsD.weight = 40;
            holder.column3View.setLayoutParams(layoutParamsD);

            LinearLayout.LayoutParams layoutParamsE = (LinearLayout.LayoutParams) holder.column4View.getLayoutParams();
            layoutParamsE.weight = 30;
            holder.column4View.setLayoutParams(layoutParamsE);
        } else if (viewType == 7) {
            // Type 7 uses the same columns and weights as type 3, and also shows the more button
            // with the clear icon.
            holder.column4View.setVisibility(View.GONE);
            holder.column8View.setVisibility(View.GONE);
            holder.column6View.setText(this.items.get(position).getColumn6());
            holder.column7View.setText(this.items.get(position).getColumn7());
            holder.column8View.setText(this.items.get(position).getColumn8());
            holder.moreButton.setVisibility(View.VISIBLE);
            holder.moreButton.setImageResource(clearIconRes);
            LinearLayout.LayoutParams layoutParamsB = (LinearLayout.LayoutParams) holder.column1View.getLayoutParams();
            layoutParamsB.weight = 40;
            holder.column1View.setLayoutParams(layoutParamsB);

            LinearLayout.LayoutParams layoutParamsC = (LinearLayout.LayoutParams) holder.column2View.getLayoutParams();
            layoutParamsC.weight = 40;
            holder.column2View.setLayoutParams(layoutParamsC);

            LinearLayout.LayoutParams layoutParamsD = (LinearLayout.LayoutParams) holder.column3View.getLayoutParams();
            layoutParamsD.weight = 40;
            holder.column3View.setLayoutParams(layoutParamsD);

            LinearLayout.LayoutParams layoutParamsF = (LinearLayout.LayoutParams) holder.column5View.getLayoutParams();
            layoutParamsF.weight = 40;
            holder.column5View.setLayoutParams(layoutParamsF);

            LinearLayout.LayoutParams layoutParamsG = (LinearLayout.LayoutParams) holder.column6View.getLayoutParams();
            layoutParamsG.weight = 40;
            holder.column6View.setLayoutParams(layoutParamsG);

            LinearLayout.LayoutParams layoutParamsH = (LinearLayout.LayoutParams) holder.column7View.getLayoutParams();
            layoutParamsH.weight = 40;
            holder.column7View.setLayoutParams(layoutParamsH);


        }

        ReportRow3 item = items.get(position);
        String column1 = "";
        try {
            // Any exception, such as a null column 1, leaves column1 empty, so that column gets no
            // highlight.
            column1 = item.getColumn1().toLowerCase(Locale.getDefault());
        } catch (Exception e) {
        }
        String filterPattern = filterText;
        // Offsets come from the row's text but are applied to the shown text; for column 1 these
        // match because no branch rewrites it. Example: with filterText "ap" and column 1 "Grape",
        // the lower-case text is "grape" and the match starts at 2, so the span covers 2 to 4
        // exclusive and "ap" turns red. Only the first match is colored.
        if (filterPattern != null && !filterPattern.isEmpty() && column1.contains(filterPattern)) {
            int startPos = column1.indexOf(filterPattern);
            int endPos = startPos + filterPattern.length();
            Spannable spannable = Spannable.Factory.getInstance().newSpannable(holder.column1View.getText());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
            spannable.setSpan(colorSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.column1View.setText(spannable, TextView.BufferType.SPANNABLE);
        }
        String column2 = "";
        try {
            // Columns 2 and 3 are matched against the text on screen, so in viewType 2 the search
            // sees the formatted number, such as "1,234", rather than the raw "1234".
            column2 = holder.column2View.getText().toString().toLowerCase(Locale.getDefault());
        } catch (Exception e) {
        }
        if (filterPattern != null && !filterPattern.isEmpty() && column2.contains(filterPattern)) {
            int startPos = column2.indexOf(filterPattern);
            int endPos = startPos + filterPattern.length();
            Spannable spannable = Spannable.Factory.getInstance().newSpannable(holder.column2View.getText());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
            spannable.setSpan(colorSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.column2View.setText(spannable, TextView.BufferType.SPANNABLE);
        }
        String column3 = "";
        try {
            // An empty column 3 in the row skips matching. The try also absorbs a null column 3.
            if (item.getColumn3().length() > 0) {
                column3 = holder.column3View.getText().toString().toLowerCase(Locale.getDefault());
            }
        } catch (Exception e) {
        }
        if (filterPattern != null && !filterPattern.isEmpty() && column3.contains(filterPattern)) {
            int startPos = column3.indexOf(filterPattern);
            int endPos = startPos + filterPattern.length();
            Spannable spannable = Spannable.Factory.getInstance().newSpannable(holder.column3View.getText());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
            spannable.setSpan(colorSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.column3View.setText(spannable, TextView.BufferType.SPANNABLE);
        }
        String column4 = "";
        try {
            if (item.getColumn4().length() > 0) {
                column4 = item.getColumn4().toLowerCase(Locale.getDefault());
            }
        } catch (Exception e) {
        }
        // Column 4 is matched on screen text, which is formatted in viewTypes 1 and 2. The filter
        // itself matches raw row text, so a query "1234" keeps a row whose raw column 4 is 1234
        // but highlights nothing in the shown "1,234".
        String shownColumn4 = holder.column4View.getText().toString().toLowerCase(Locale.getDefault());
        if (filterPattern != null && !filterPattern.isEmpty() && shownColumn4.contains(filterPattern)) {
            int startPos = shownColumn4.indexOf(filterPattern);
            int endPos = startPos + filterPattern.length();
            Spannable spannable = Spannable.Factory.getInstance().newSpannable(holder.column4View.getText());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
            spannable.setSpan(colorSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.column4View.setText(spannable, TextView.BufferType.SPANNABLE);
        }
        // Set on every bind, so recycled rows never keep a stale selection color. The
        // bk_select_color string must be a form Color.parseColor accepts, such as "#RRGGBB", or
        // this line throws.
        final String color = selectedPositions.contains(position) ? context.getString(R.string.bk_select_color) : "#FFFFFF";
        v.setBackgroundColor(Color.parseColor(color));
        return v;
    }

    /**
     * Android runs performFiltering on a worker thread and publishResults on the UI thread. Only
     * publishResults replaces items.
     */
    private class ItemFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            final List<ReportRow3> list = allItems;
            // A null constraint is stored as an empty string, which turns off highlighting in
            // getView.
            filterText = constraint == null ? "" : constraint.toString();
            ArrayList<ReportRow3> filList;
            // A non-empty query keeps rows where any of columns 1–6 contains it, ignoring case;
            // columns 7 and later are never searched. Columns 1–4 must be non-null, because their
            // length and case are read directly, while a null column 5 or 6 counts as empty.
            // Example: "pen" matches column 2 "Red PEN", because both sides are upper-cased to
            // "PEN".
            if (constraint != null && constraint.length() > 0) {
                filList = new ArrayList<ReportRow3>();
                if (DatabaseHelper.searchItems.size() == 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if ((list.get(i).getColumn1().toUpperCase().contains(constraint.toString().toUpperCase()))
                                || (list.get(i).getColumn2().toUpperCase().contains(constraint.toString().toUpperCase()))
                                || ((list.get(i).getColumn3().length() > 0 ? list.get(i).getColumn3().toUpperCase() : "").contains(constraint.toString().toUpperCase()))
                                || ((list.get(i).getColumn4().length() > 0 ? list.get(i).getColumn4().toUpperCase() : "").contains(constraint.toString().toUpperCase()))
                                || (((list.get(i).getColumn5() != null ? list.get(i).getColumn5() : "").length() > 0 ? list.get(i).getColumn5().toUpperCase() : "").contains(constraint.toString().toUpperCase()))
                                || ((list.get(i).getColumn6() != null ? list.get(i).getColumn6() : "").length() > 0 ? list.get(i).getColumn6().toUpperCase() : "").contains(constraint.toString().toUpperCase())
                                ) {

                            // Matching rows are copied into new ReportRow3 objects with the id and
                            // all thirteen columns. Removing a row from a filtered view therefore
                            // never touches allItems.
                            filList.add(new ReportRow3(list.get(i).getId(),
                                    list.get(i).getColumn1(), list.get(i).getColumn2(), list.get(i).getColumn3(), list.get(i).getColumn4(),
                                    list.get(i).getColumn5(), list.get(i).getColumn6(), list.get(i).getColumn7(), list.get(i).getColumn8(),
                                    list.get(i).getColumn9(), list.get(i).getColumn10(), list.get(i).getColumn11(), list.get(i).getColumn12(),
                                    list.get(i).getColumn13()));
                        }
                    }
                } else {
                    // While DatabaseHelper.searchItems has entries, it replaces allItems as the
                    // source of filtered rows. An empty query still returns allItems, not
                    // searchItems.
                    for (int i = 0; i < DatabaseHelper.searchItems.size(); i++) {
                        if ((DatabaseHelper.searchItems.get(i).getColumn1().toUpperCase().contains(constraint.toString().toUpperCase()))
                                || (DatabaseHelper.searchItems.get(i).getColumn2().toUpperCase().contains(constraint.toString().toUpperCase()))
                                || ((DatabaseHelper.searchItems.get(i).getColumn3().length() > 0 ? DatabaseHelper.searchItems.get(i).getColumn3().toUpperCase() : "").contains(constraint.toString().toUpperCase()))
                                || ((DatabaseHelper.searchItems.get(i).getColumn4().length() > 0 ? DatabaseHelper.searchItems.get(i).getColumn4().toUpperCase() : "").contains(constraint.toString().toUpperCase()))
                                || (((DatabaseHelper.searchItems.get(i).getColumn5() != null ? DatabaseHelper.searchItems.get(i).getColumn5() : "").length() > 0 ? DatabaseHelper.searchItems.get(i).getColumn5().toUpperCase() : "").contains(constraint.toString().toUpperCase()))
                                || ((DatabaseHelper.searchItems.get(i).getColumn6() != null ? DatabaseHelper.searchItems.get(i).getColumn6() : "").length() > 0 ? DatabaseHelper.searchItems.get(i).getColumn6().toUpperCase() : "").contains(constraint.toString().toUpperCase())) {
                            filList.add(new ReportRow3(DatabaseHelper.searchItems.get(i).getId(),
                                    DatabaseHelper.searchItems.get(i).getColumn1(), DatabaseHelper.searchItems.get(i).getColumn2(), DatabaseHelper.searchItems.get(i).getColumn3(), DatabaseHelper.searchItems.get(i).getColumn4(),
                                    DatabaseHelper.searchItems.get(i).getColumn5(), DatabaseHelper.searchItems.get(i).getColumn6(), DatabaseHelper.searchItems.get(i).getColumn7(), DatabaseHelper.searchItems.get(i).getColumn8(),
                                    DatabaseHelper.searchItems.get(i).getColumn9(), DatabaseHelper.searchItems.get(i).getColumn10(), DatabaseHelper.searchItems.get(i).getColumn11(), DatabaseHelper.searchItems.get(i).getColumn12(),
                                    DatabaseHelper.searchItems.get(i).getColumn13()));
                        }
                    }
                }
                results.count = filList.size();
                results.values = filList;
            } else {
                // An empty or null query publishes allItems itself, not a copy, so items again
                // becomes the same list object as allItems.
                results.count = list.size();
                results.values = list;
            }


            return results;
        }

        /**
         * Notify about filtered list to ui
         *
         * @param constraint text
         * @param results    filtered result
         */
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {

            // An empty query publishes allItems through this cast, so the constructors must
            // receive an ArrayList; any other list type throws ClassCastException here.
            items = (ArrayList<ReportRow3>) results.values;
            notifyDataSetChanged();
        }
    }
}
