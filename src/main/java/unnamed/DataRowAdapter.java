/*
 * Feeds CustomerRecord rows to a list view and filters them by a typed query. Two list references
 * drive it: allItems is what the filter searches, and displayedItems is what getCount, getItem and
 * getView read. They start as the same list and diverge once ItemFilter publishes a list of copied
 * matches. getView inflates a fresh row per call and fills and sizes its text views according to
 * viewType. It then paints the query in red and tints rows whose position is in selectedPositions,
 * while checkedStates mirrors the selection for callers.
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

public class DataRowAdapter extends ArrayAdapter<CustomerRecord> implements Filterable {
    public Context context;
    /**
     * Searched by ItemFilter. The constructors and setItems point it at the same list object as
     * displayedItems, so until a filter publishes, changes to one show in the other.
     */
    public List<CustomerRecord> allItems;
    /**
     * The list rows are drawn from; positions everywhere in this adapter, including
     * selectedPositions and checkedStates, index into it.
     */
    public List<CustomerRecord> displayedItems;
    public int layoutResId;
    public LayoutInflater inflater;
    public ItemFilter filter;
    /**
     * Last filter constraint, or empty; getView looks for it inside the lowercased field text to
     * highlight it.
     */
    public String query = "";

    /**
     * Positions whose rows get the selection background in getView; toggleSelection adds or
     * removes each one.
     */
    public ArrayList<Integer> selectedPositions = new ArrayList<>();

    /**
     * viewType 2 indexes this with the integer in k(), so that value must lie in 0..2 or the
     * lookup throws ArrayIndexOutOfBoundsException; 0 shows up and 2 shows down.
     */
    public int[] sortIcons = {R.drawable.up, 1, R.drawable.down};
    public int clearIcon = android.R.drawable.ic_menu_close_clear_cancel;
    /**
     * Chooses which row views getView looks up, which fields are number-formatted and how column
     * weights are set.
     */
    public int viewType;

    /**
     * Both flags and columnMode are read only by the viewType 4 and 16 to 20 branch of getView.
     */
    public boolean useColumnMode = false, hideSecondaryColumn = false;
    /**
     * 4 hides the fourth column and 1 hides the first; any other value changes nothing.
     */
    public int columnMode = 0;
    /**
     * Holds only true entries, since setChecked deletes a position instead of storing false.
     */
    public SparseBooleanArray checkedStates = new SparseBooleanArray();

    public SparseBooleanArray getCheckedStates() {
        return checkedStates;
    }

    /**
     * Parses the text as a double and formats it with English grouping and at most three fraction
     * digits, e.g. "1234.5678" becomes "1,234.568". Non-numeric text throws NumberFormatException
     * and null throws NullPointerException.
     */
    public String formatNumber(String numberStr) {
        NumberFormat nf = NumberFormat.getInstance(Locale.ENGLISH);
        double number = Double.parseDouble(numberStr);
        return nf.format(number);
    }

    /**
     * Flips one position in both selectedPositions and checkedStates; the two stay in step only if
     * they agreed before the call.
     */
    public void toggleSelection(int position) {
        // Integer.valueOf makes remove drop the matching value; remove(int) would drop by index
        // instead.
        if (selectedPositions.contains(position)) selectedPositions.remove(Integer.valueOf(position));
        else selectedPositions.add(position);

        // Store the state of selection
        setChecked(position, !checkedStates.get(position));
    }

    /**
     * Notifies the list on every call, so setting many positions triggers one redraw request per
     * position.
     */
    public void setChecked(int position, boolean isChecked) {
        if (isChecked == true) {
            checkedStates.put(position, isChecked);
        } else {
            checkedStates.delete(position);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Points both lists at one reference. query, selectedPositions and checkedStates are kept, so
     * old positions now refer to the new rows.
     */
    public void setItems(List<CustomerRecord> items) {
        this.displayedItems = items;
        allItems = items;

        this.notifyDataSetChanged();
    }

    /**
     * Starts a fresh array rather than clearing the old one. selectedPositions is left alone, so
     * row backgrounds keep their selection colour.
     */
    public void clearCheckedStates() {
        checkedStates = new SparseBooleanArray();
        this.notifyDataSetChanged();
    }

    /**
     * Leaves column mode off and hideSecondaryColumn false. The list is also handed to the
     * superclass, though the overridden getCount and getItem read displayedItems.
     */
    public DataRowAdapter(Context context, int layoutResId, List<CustomerRecord> items, int vtype) {
        super(context, layoutResId, items);

        this.context = context;
        this.displayedItems = items;
        this.allItems = items;
        this.layoutResId = layoutResId;
        this.viewType = vtype;

        inflater = LayoutInflater.from(context);
    }

    /**
     * Same as the four-argument form plus the column mode settings; hideSecondaryColumn stays
     * false.
     */
    public DataRowAdapter(Context context, int layoutResId, List<CustomerRecord> items, int vtype, boolean usecolumn, int columnmode) {
        super(context, layoutResId, items);

        this.context = context;
        this.displayedItems = items;
        this.allItems = items;
        this.layoutResId = layoutResId;
        this.viewType = vtype;
        this.useColumnMode = usecolumn;
        this.columnMode = columnmode;

        inflater = LayoutInflater.from(context);
    }

    /**
     * Full form that also sets hideSecondaryColumn.
     */
    public DataRowAdapter(Context context, int layoutResId, List<CustomerRecord> items, int vtype, boolean usecolumn, boolean hidesecondary, int columnmode) {
        super(context, layoutResId, items);

        this.context = context;
        this.displayedItems = items;
        this.allItems = items;
        this.layoutResId = layoutResId;
        this.viewType = vtype;
        this.useColumnMode = usecolumn;
        this.hideSecondaryColumn = hidesecondary;
        this.columnMode = columnmode;

        inflater = LayoutInflater.from(context);
    }

    /**
     * Removes only from displayedItems, without calling the superclass. While no filter has
     * published, that list is also allItems; afterwards only the filtered copy loses the row.
     * Selected positions are not shifted.
     */
    @Override
    public void remove(CustomerRecord item) {
        displayedItems.remove(item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return displayedItems.size();
    }

    @Override
    public CustomerRecord getItem(int position) {
        return displayedItems.get(position);
    }

    /**
     * Returns the first index of a record equal to the one at position, per CustomerRecord.equals,
     * so equal records share an id.
     */
    @Override
    public long getItemId(int position) {
        return displayedItems.indexOf(getItem(position));
    }

    /**
     * Inflates a new row on every call and ignores convertView, so the holder stored as tag is
     * never reused. Text, visibility and weights are therefore set from scratch for each row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();

        convertView = inflater.inflate(layoutResId, null);

        holder.titleText = convertView.findViewById(R.id.id);
        holder.firstText = (TextView) convertView.findViewById(R.id.f1);
        holder.secondText = (TextView) convertView.findViewById(R.id.f2);
        holder.thirdText = (TextView) convertView.findViewById(R.id.f3);
        holder.fourthText = (TextView) convertView.findViewById(R.id.f4);
        holder.fifthText = (TextView) convertView.findViewById(R.id.f5);


        // Views beyond the five base text fields are looked up only for the types that use them:
        // moreIcon for 1, 2, 6 and 7, and f6 to f8 for 3 to 7 and 15 to 20. Any other viewType
        // leaves them null.
        if (viewType == 1 || viewType == 2) {
            holder.moreIcon = convertView.findViewById(R.id.more);

        } else if (viewType == 3 || viewType == 4 || viewType == 5 || viewType == 15 || viewType == 16 || viewType == 17 || viewType == 18 || viewType == 19 || viewType == 20) {

            holder.sixthText = convertView.findViewById(R.id.f6);
            holder.seventhText = convertView.findViewById(R.id.f7);
            holder.eighthText = convertView.findViewById(R.id.f8);
        }

        if (viewType == 6 || viewType == 7) {
            holder.moreIcon = convertView.findViewById(R.id.more);

            holder.sixthText = convertView.findViewById(R.id.f6);
            holder.seventhText = convertView.findViewById(R.id.f7);
            holder.eighthText = convertView.findViewById(R.id.f8);

            holder.moreIcon.setImageResource(clearIcon);
        }

        convertView.setTag(holder);
        convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));

        // Setting all values in listview
        holder.titleText.setText(displayedItems.get(position).p());

        // viewType 16 appends "-" and b() unless b() is null or ".". For example, a()="A12" with
        // b()="3" shows "A12-3", and with b()="." shows "A12".
        if (viewType == 16) {
            holder.firstText.setText(displayedItems.get(position).a() + ((displayedItems.get(position).b() != null && !displayedItems.get(position).b().equals(".")) ? "-"+displayedItems.get(position).b() : ""));
        } else {
            holder.firstText.setText(displayedItems.get(position).a());
        }

        // viewType 17 applies the same suffix rule to h().
        if (viewType == 17) {
            holder.secondText.setText(displayedItems.get(position).h() + ((displayedItems.get(position).b() != null && !displayedItems.get(position).b().equals(".")) ? "-"+displayedItems.get(position).b() : ""));
        } else {
            holder.secondText.setText(displayedItems.get(position).h());
        }
        holder.thirdText.setText(displayedItems.get(position).i());
        holder.fourthText.setText(displayedItems.get(position).j());
        holder.fifthText.setText(displayedItems.get(position).k());



        // Type 1 hides the fifth column, groups j() and sets weights 20/40/23/37, so the first
        // column takes 20 of 120 shares of spare width.
        if (viewType == 1) {
            holder.fifthText.setVisibility(View.GONE);

            holder.fourthText.setText(formatNumber((displayedItems.get(position).j())));
            holder.moreIcon.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) holder.firstText.getLayoutParams();
            p1.weight = 20f;
            holder.firstText.setLayoutParams(p1);

            LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) holder.secondText.getLayoutParams();
            p2.weight = 40f;
            holder.secondText.setLayoutParams(p2);

            LinearLayout.LayoutParams p3 = (LinearLayout.LayoutParams) holder.thirdText.getLayoutParams();
            p3.weight = 23f;
            holder.thirdText.setLayoutParams(p3);

            LinearLayout.LayoutParams p4 = (LinearLayout.LayoutParams) holder.fourthText.getLayoutParams();
            p4.weight = 37f;
            holder.fourthText.setLayoutParams(p4);

        } else if (viewType == 2) {
            holder.fifthText.setVisibility(View.GONE);

            holder.secondText.setText(formatNumber(displayedItems.get(position).h()));
            holder.thirdText.setText(formatNumber(displayedItems.get(position).i()));
            holder.fourthText.setText(formatNumber((displayedItems.get(position).j())));
            holder.moreIcon.setVisibility(View.VISIBLE);

            holder.moreIcon.setImageResource(sortIcons[Integer.parseInt(displayedItems.get(position).k())]);


            LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) holder.firstText.getLayoutParams();
            p1.weight = 30f;
            holder.firstText.setLayoutParams(p1);

            LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) holder.secondText.getLayoutParams();
            p2.weight = 30f;
            holder.secondText.setLayoutParams(p2);

            LinearLayout.LayoutParams p3 = (LinearLayout.LayoutParams) holder.thirdText.getLayoutParams();
            p3.weight = 30f;
            holder.thirdText.setLayoutParams(p3);

            LinearLayout.LayoutParams p4 = (LinearLayout.LayoutParams) holder.fourthText.getLayoutParams();
            p4.weight = 30f;
            holder.fourthText.setLayoutParams(p4);

        } else if (viewType == 3) {
            holder.fourthText.setVisibility(View.GONE);
            holder.eighthText.setVisibility(View.GONE);

            holder.sixthText.setText(displayedItems.get(position).l());
            holder.seventhText.setText(displayedItems.get(position).m());
            holder.eighthText.setText(displayedItems.get(position).n());

            LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) holder.firstText.getLayoutParams();
            p1.weight = 40f;
            holder.firstText.setLayoutParams(p1);

            LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) holder.secondText.getLayoutParams();
            p2.weight = 40f;
            holder.secondText.setLayoutParams(p2);

            LinearLayout.LayoutParams p3 = (LinearLayout.LayoutParams) holder.thirdText.getLayoutParams();
            p3.weight = 40f;
            holder.thirdText.setLayoutParams(p3);

            LinearLayout.LayoutParams p4 = (LinearLayout.LayoutParams) holder.fifthText.getLayoutParams();
            p4.weight = 40f;
            holder.fifthText.setLayoutParams(p4);

            LinearLayout.LayoutParams p5 = (LinearLayout.LayoutParams) holder.sixthText.getLayoutParams();
            p5.weight = 40f;
            holder.sixthText.setLayoutParams(p5);

            LinearLayout.LayoutParams p6 = (LinearLayout.LayoutParams) holder.sixthText.getLayoutParams();
            p6.weight = 40f;
            holder.seventhText.setLayoutParams(p6);

        } else if (viewType == 4 || viewType == 16 || viewType == 17 || viewType == 18 || viewType == 19 || viewType == 20) {

            if (useColumnMode) {
                if (columnMode == 4) {
                    holder.fourthText.setVisibility(View.GONE);
                    LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) holder.secondText.getLayoutParams();
                    p2.weight = 40f;
                    holder.secondText.setLayoutParams(p2);
                } else if (columnMode == 1) {
                    holder.firstText.setVisibility(View.GONE);
                    LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) holder.secondText.getLayoutParams();
                    p2.weight = 60f;
                    holder.secondText.setLayoutParams(p2);
                }
            }
            // Hides the sixth column and widens the third to weight 40.
            if (hideSecondaryColumn) {
                holder.sixthText.setVisibility(View.GONE);

                LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) holder.thirdText.getLayoutParams();
                p1.weight = 40f;
                holder.thirdText.setLayoutParams(p1);
            }
            holder.sixthText.setText(displayedItems.get(position).l());
            holder.seventhText.setText(displayedItems.get(position).m());
            holder.eighthText.setText(displayedItems.get(position).n());

            // Per-type number grouping: 18 groups j(), k() and l(), and 19 groups only k(). 20
            // rewrites the third column as the absolute value of i() plus b(), e.g. i()="-1500.5"
            // and b()="X" gives "1,500.5 X".
            if (viewType == 18) {
                holder.fourthText.setText(formatNumber(displayedItems.get(position).j()));
                holder.fifthText.setText(formatNumber(displayedItems.get(position).k()));
                holder.sixthText.setText(formatNumber(displayedItems.get(position).l()));
            } else if (viewType == 19) {
                holder.fifthText.setText(formatNumber(displayedItems.get(position).k()));
            } else if (viewType == 20) {
                holder.thirdText.setText(formatNumber("" + Math.abs(Double.parseDouble(displayedItems.get(position).i()))) + " " + displayedItems.get(position).b());
            }

        } else if (viewType == 15 || viewType == 5) {
            holder.eighthText.setVisibility(View.GONE);

            holder.sixthText.setText(displayedItems.get(position).l());
            holder.seventhText.setText(displayedItems.get(position).m());
            holder.eighthText.setText(displayedItems.get(position).n());

            if (viewType == 15) {
                holder.firstText.setTextColor((displayedItems.get(position).l().equals("1")) ? Color.BLUE : Color.BLACK);
                holder.secondText.setTextColor((displayedItems.get(position).l().equals("1")) ? Color.BLUE : Color.BLACK);
                holder.thirdText.setTextColor((displayedItems.get(position).l().equals("1")) ? Color.BLUE : Color.BLACK);
                holder.fourthText.setTextColor((displayedItems.get(position).l().equals("1")) ? Color.BLUE : Color.BLACK);
            } else if (viewType == 5) {
                holder.firstText.setTextColor((displayedItems.get(position).k().equals("1")) ? Color.BLUE : Color.BLACK);
                holder.secondText.setTextColor((displayedItems.get(position).k().equals("1")) ? Color.BLUE : Color.BLACK);
                holder.thirdText.setTextColor((displayedItems.get(position).k().equals("1")) ? Color.BLUE : Color.BLACK);
                holder.fourthText.setTextColor((displayedItems.get(position).k().equals("1")) ? Color.BLUE : Color.BLACK);
            }

        } else if (viewType == 6) {
            holder.fifthText.setVisibility(View.GONE);
            holder.sixthText.setVisibility(View.GONE);
            holder.seventhText.setVisibility(View.GONE);
            holder.eighthText.setVisibility(View.GONE);

            holder.moreIcon.setVisibility(View.VISIBLE);
            holder.moreIcon.setImageResource(clearIcon);

            LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) holder.firstText.getLayoutParams();
            p1.weight = 20f;
            holder.firstText.setLayoutParams(p1);

            LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) holder.secondText.getLayoutParams();
            p2.weight = 30f;
            holder.secondText.setLayoutParams(p2);

            LinearLayout.LayoutParams p3 = (LinearLayout.LayoutParams) holder.thirdText.getLayoutParams();
            p3.weight = 40f;
            holder.thirdText.setLayoutParams(p3);

            LinearLayout.LayoutParams p4 = (LinearLayout.LayoutParams) holder.fourthText.getLayoutParams();
            p4.weight = 30f;
            holder.fourthText.setLayoutParams(p4);

        } else if (viewType == 7) {
            holder.fourthText.setVisibility(View.GONE);
            holder.eighthText.setVisibility(View.GONE);

            holder.sixthText.setText(displayedItems.get(position).l());
            holder.seventhText.setText(displayedItems.get(position).m());
            holder.eighthText.setText(displayedItems.get(position).n());


            holder.moreIcon.setVisibility(View.VISIBLE);
            holder.moreIcon.setImageResource(clearIcon);

            LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) holder.firstText.getLayoutParams();
            p1.weight = 40f;
            holder.firstText.setLayoutParams(p1);

            LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) holder.secondText.getLayoutParams();
            p2.weight = 40f;
            holder.secondText.setLayoutParams(p2);

            LinearLayout.LayoutParams p3 = (LinearLayout.LayoutParams) holder.thirdText.getLayoutParams();
            p3.weight = 40f;
            holder.thirdText.setLayoutParams(p3);

            LinearLayout.LayoutParams p4 = (LinearLayout.LayoutParams) holder.fifthText.getLayoutParams();
            p4.weight = 40f;
            holder.fifthText.setLayoutParams(p4);

            LinearLayout.LayoutParams p5 = (LinearLayout.LayoutParams) holder.sixthText.getLayoutParams();
            p5.weight = 40f;
            holder.sixthText.setLayoutParams(p5);

            LinearLayout.LayoutParams p6 = (LinearLayout.LayoutParams) holder.seventhText.getLayoutParams();
            p6.weight = 40f;
            holder.seventhText.setLayoutParams(p6);
        }

        // Highlight the search key
        String dt = "";
        // Each of a(), h(), i() and j() is lowercased and searched for query, and the first hit's
        // range in that raw field is coloured red in the matching text view. A field that is null
        // or throws leaves str empty, so nothing is highlighted. For example, with query "ab" and
        // a()="Cabin", str is "cabin", start is 1 and end is 3, so characters 1 and 2 turn red.
        String str = "";

        try {
            str = getItem(position).a();
            str = str.toLowerCase(Locale.getDefault());
        } catch (Exception e) {
            str = "";
        }

        if (query != null && !query.isEmpty()) {
            if (str.contains(query)) {
                int startPos = str.indexOf(query);
                int endPos = startPos + query.length();
                Spannable spanText = Spannable.Factory.getInstance().newSpannable(holder.firstText.getText());
                spanText.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.firstText.setText(spanText, TextView.BufferType.SPANNABLE);
            }
        }
        try {
            dt = getItem(position).h();
            str = dt.toLowerCase(Locale.getDefault());
        } catch (Exception e) {
            str = "";
        }

        if (query != null && !query.isEmpty()) {
            if (str.contains(query)) {
                int startPos = str.indexOf(query);
                int endPos = startPos + query.length();
                Spannable spanText = Spannable.Factory.getInstance().newSpannable(holder.secondText.getText());
                spanText.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.secondText.setText(spanText, TextView.BufferType.SPANNABLE);
            }
        }

        try {
            // An empty i() yields an empty string, which only matches an empty query, and that
            // case is skipped.
            dt = (getItem(position).i().length() > 0) ? getItem(position).i() : "";
            str = dt.toLowerCase(Locale.getDefault());

            // For type 20 the match runs on the grouped number, so "1234" is searched as "1,234",
            // following the grouped text the row shows.
            if (viewType == 20) {
                if (getItem(position).i().length() > 0) str = formatNumber(getItem(position).i());
            }
        } catch (Exception e) {
            str = "";
        }

        if (query != null && !query.isEmpty()) {
            if (str.contains(query)) {
                int startPos = str.indexOf(query);
                int endPos = startPos + query.length();
                Spannable spanText = Spannable.Factory.getInstance().newSpannable(holder.thirdText.getText());
                spanText.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.thirdText.setText(spanText, TextView.BufferType.SPANNABLE);
            }
        }

        try {
            dt = (getItem(position).j().length() > 0) ? getItem(position).j() : "";
            str = dt.toLowerCase(Locale.getDefault());
        } catch (Exception e) {
            str = "";
        }

        if (query != null && !query.isEmpty()) {
            if (str.contains(query)) {
                int startPos = str.indexOf(query);
                int endPos = startPos + query.length();
                Spannable spanText = Spannable.Factory.getInstance().newSpannable(holder.fourthText.getText());
                // The range comes from raw j() but is laid on the shown text, which may be
                // grouped; a range past its end is skipped rather than letting setSpan throw.
                if (endPos <= spanText.length())
                    spanText.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.fourthText.setText(spanText, TextView.BufferType.SPANNABLE);
            }
        }

        // Overrides the white set earlier: positions in selectedPositions get the bk_select_color
        // string, parsed by Color.parseColor.
        convertView.setBackgroundColor(Color.parseColor((selectedPositions.contains(position)) ? context.getString(R.string.bk_select_color) : "#FFFFFF"));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ItemFilter();
        }
        return filter;
    }

    /**
     * Holds one row's views; getView makes a new one per row and only stores it as the tag.
     */
    private class ViewHolder {
        public TextView titleText;
        public TextView firstText;
        public TextView secondText;
        public TextView thirdText;
        public TextView fourthText;
        public TextView fifthText;
        public TextView sixthText;
        public TextView seventhText;
        public TextView eighthText;
        public ImageView moreIcon;
    }

    /**
     * Searches allItems case-insensitively and hands back a new list of copied matches, or
     * allItems itself for an empty query.
     */
    private class ItemFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // Android runs performFiltering on a worker thread, so query is written there and read
            // later by getView on the UI thread.
            query = constraint != null ? constraint.toString() : "";

            List<CustomerRecord> filterList;
            // A null or empty constraint returns allItems itself, not a copy.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<CustomerRecord> filteredItems = new ArrayList<>();

                // A record matches if the constraint appears in a(), h(), i(), j(), k() or l()
                // after uppercasing both sides, e.g. "ab" matches a()="Cabin". Null i() to l()
                // count as empty.
                for (int i = 0; i < allItems.size(); i++) {
                    // Match the query against any of the searchable fields
                    if (allItems.get(i).a().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                            allItems.get(i).h().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                            (((allItems.get(i).i() != null) ? allItems.get(i).i().toUpperCase() : "").contains(constraint.toString().toUpperCase())) ||

                            (((allItems.get(i).j() != null) ? allItems.get(i).j().toUpperCase() : "").contains(constraint.toString().toUpperCase())) ||

                            (((allItems.get(i).k() != null && allItems.get(i).k().length() > 0) ? allItems.get(i).k().toUpperCase() : "").contains(constraint.toString().toUpperCase())) ||

                            (((allItems.get(i).l() != null && allItems.get(i).l().length() > 0) ? allItems.get(i).l().toUpperCase() : "").contains(constraint.toString().toUpperCase()))) {
                        // Builds a new record with the fields in constructor order p, a, h, i, j,
                        // k, l, m, n, o, b, c, d, e, so removing a filtered row leaves allItems
                        // untouched.
                        CustomerRecord filterItem = new CustomerRecord(
                                allItems.get(i).p(), allItems.get(i).a(), allItems.get(i).h(), allItems.get(i).i(), allItems.get(i).j(),
                                allItems.get(i).k(), allItems.get(i).l(), allItems.get(i).m(), allItems.get(i).n(), allItems.get(i).o(),
                                allItems.get(i).b(), allItems.get(i).c(), allItems.get(i).d(), allItems.get(i).e());

                        filteredItems.add(filterItem);
                    }
                }
                filterList = filteredItems;
                results.count = filteredItems.size();
            } else {
                filterList = allItems;
                results.count = allItems.size();
            }
            results.values = filterList;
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
            // Runs on the UI thread and swaps in the new list; selectedPositions and checkedStates
            // keep their old positions.
            displayedItems = (ArrayList<CustomerRecord>) results.values;
            notifyDataSetChanged();
        }
    }
}
