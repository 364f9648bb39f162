/*
 * List adapter for Account2 rows that picks one of five row layouts by layoutResourceId and
 * highlights the current search text. getView inflates a new row on every call, fills it from
 * filteredItems and colours selected rows. RowFilter builds a matching list from DatabaseHelper
 * search results and sets filterText; publishResults then swaps in filteredItems, which getCount,
 * getItem and getView read. Until the first filter, allItems and filteredItems are the same list
 * passed to the constructor.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

public class SelectableRowAdapter extends ArrayAdapter<Account2> implements Filterable {

    public Context context;
    /**
     * An empty or null constraint publishes this list as the result.
     */
    public List<Account2> allItems; //for search
    /**
     * The list currently shown. After a non-empty filter it is a new ArrayList of copied Account2
     * objects, not the constructor's list.
     */
    public List<Account2> filteredItems;
    /**
     * Created lazily by getFilter, then reused for every later call.
     */
    public RowFilter actionMode2;
    public DatabaseHelper filterHelper;

    /**
     * Handed to each new DatabaseHelper; this class never assigns it, so it keeps whatever value
     * an outside caller sets.
     */
    public SQLiteDatabase database;
    /**
     * Holds the constraint exactly as typed; getView compares it against the lowercased name and
     * comma-free balance.
     */
    public String filterText = "";
    public int layoutResourceId;
    /**
     * Row positions toggled by toggleSelection; getView colours a row when its position is in this
     * list. clearChecked leaves this list unchanged.
     */
    public ArrayList<Integer> selected = new ArrayList<Integer>();
    public LayoutInflater inflater;
    /**
     * The constructor decodes index 0 into upIcon and index 2 into downIcon.
     */
    public int[] iconIds = new int[]{R.drawable.up, 1,
            R.drawable.down};
    public Bitmap upIcon, downIcon;
    /**
     * Holds only checked positions, because unchecking deletes the key, so size() equals the
     * number of checked rows.
     */
    public SparseBooleanArray checkedItems = new SparseBooleanArray();

    public SelectableRowAdapter(Context context, int layoutResourceId, List<Account2> objects) {
        super(context, layoutResourceId, objects);
        this.context = context;
        this.filteredItems = objects;
        this.allItems = objects;
        this.layoutResourceId = layoutResourceId;
        inflater = LayoutInflater.from(context);

        Resources res = context.getResources();
        // Both drawables must be BitmapDrawable instances, or the cast throws ClassCastException.
        Drawable dr = res.getDrawable(iconIds[0]);
        BitmapDrawable bd = (BitmapDrawable) dr;
        upIcon = bd.getBitmap();
        dr = res.getDrawable(iconIds[2]);
        bd = (BitmapDrawable) dr;
        downIcon = bd.getBitmap();
    }

    /**
     * This count is correct only because setItemChecked deletes positions instead of storing
     * false.
     */
    public int getCheckedCount() {
        return this.checkedItems.size();
    }

    public void toggleSelection(int pos) {
        if (selected.contains(pos)) {
            // The Integer cast selects remove(Object): with selected = [5, 0], removing 5 leaves
            // [0], whereas remove(5) as an int would mean index 5.
            selected.remove((Integer) pos);
        } else {
            selected.add(pos);
        }
        // get returns false for an absent key, so a row's first toggle checks it.
        setItemChecked(pos, !checkedItems.get(pos));
    }

    /**
     * Each call redraws the whole list through notifyDataSetChanged.
     */
    public void setItemChecked(int position, boolean isChecked) {
        if (isChecked) {
            checkedItems.put(position, isChecked);
        } else {
            checkedItems.delete(position);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the object from the shown list and, once a filter has made it a separate list, from
     * allItems too. The identity check stops a double removal while both fields point at one list.
     */
    @Override
    public void remove(Account2 object) {
        filteredItems.remove(object);
        if (allItems != filteredItems) {
            allItems.remove(object);
        }
        notifyDataSetChanged();
    }

    public SparseBooleanArray getCheckedItems() {
        return checkedItems;
    }

    /**
     * Replaces the array rather than clearing it, so a reference taken earlier from
     * getCheckedItems keeps the old entries.
     */
    public void clearChecked() {
        checkedItems = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, for example one passed to the constructor, counts as empty.
        return filteredItems == null ? 0 : filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        if (actionMode2 == null) {
            actionMode2 = new RowFilter();
        }
        return actionMode2;
    }

    @Override
    public Account2 getItem(int position) {
        return filteredItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // indexOf uses equals, so the result is the position unless an earlier element compares
        // equal to this item.
        return filteredItems.indexOf(getItem(position));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // Any exception while building the row is caught and ignored, and row is returned as it
        // stands at that point.
        try {
            // Each branch inflates a fresh row with a null parent. The holder is stored as the tag
            // but never read back.
            if (layoutResourceId == R.layout.customer_row_edit2) {
                ViewHolder viewi = new ViewHolder();
                row = inflater.inflate(layoutResourceId, null);
                viewi.idView = (TextView) row.findViewById(R.id.cus_id);
                viewi.nameView = (TextView) row.findViewById(R.id.customer_name);
                viewi.phoneView = (TextView) row.findViewById(R.id.cus_phone);

                row.setTag(viewi);
                row.setBackgroundColor(Color.parseColor("#FFFFFF"));

                viewi.idView.setText(filteredItems.get(position).getId());

                viewi.nameView.setText(filteredItems.get(position).getName());
                viewi.phoneView.setText(filteredItems.get(position).getPhone());

            } else if (layoutResourceId == R.layout.list_backup) {
                // Holder names don't match the content here: phoneView shows getPhone in bk_date,
                // and balanceView shows the subtitle in bk_size.
                ViewHolder viewi = new ViewHolder();
                row = inflater.inflate(layoutResourceId, null);
                viewi.idView = (TextView) row.findViewById(R.id.file_id);
                // The title id comes from the support library's R class, not the app's.
                viewi.nameView = (TextView) row.findViewById(android.support.v4.R.id.title);
                viewi.phoneView = (TextView) row.findViewById(R.id.bk_date);
                viewi.balanceView = (TextView) row.findViewById(R.id.bk_size);

                row.setTag(viewi);
                row.setBackgroundColor(Color.parseColor("#FFFFFF"));

                viewi.idView.setText(filteredItems.get(position).getId());

                viewi.nameView.setText(filteredItems.get(position).getName());
                viewi.phoneView.setText(filteredItems.get(position).getPhone());
                viewi.balanceView.setText(filteredItems.get(position).getSubtitle());


            } else if (layoutResourceId == R.layout.group_item) {
                // idView shows the name, and nameView shows the getPhone value in the g_cnt view.
                ViewHolder viewi = new ViewHolder();
                row = inflater.inflate(layoutResourceId, null);
                viewi.idView = (TextView) row.findViewById(R.id.g_name);
                viewi.nameView = (TextView) row.findViewById(R.id.g_cnt);

                row.setTag(viewi);
                row.setBackgroundColor(Color.parseColor("#FFFFFF"));

                viewi.idView.setText(filteredItems.get(position).getName());

                viewi.nameView.setText(filteredItems.get(position).getPhone());

            } else if (layoutResourceId == R.layout.group_item_) {
                // Like group_item, but g_cnt shows getBalance and fils_name shows getPhone.
                ViewHolder viewi = new ViewHolder();
                row = inflater.inflate(layoutResourceId, null);
                viewi.idView = (TextView) row.findViewById(R.id.g_name);
                viewi.nameView = (TextView) row.findViewById(R.id.g_cnt);
                viewi.phoneView = (TextView) row.findViewById(R.id.fils_name);

                row.setTag(viewi);
                row.setBackgroundColor(Color.parseColor("#FFFFFF"));

                viewi.idView.setText(filteredItems.get(position).getName());

                viewi.phoneView.setText(filteredItems.get(position).getPhone());
                viewi.nameView.setText(filteredItems.get(position).getBalance());

            } else if (layoutResourceId == R.layout.customer_row) {
                // Only this layout has an add button, thumbnail, count view and search
                // highlighting.
                ViewHolder holder = new ViewHolder();
                row = inflater.inflate(layoutResourceId, null);
                holder.idView = (TextView) row.findViewById(R.id.cus_id);
                holder.nameView = (TextView) row.findViewById(R.id.customer_name);
                holder.phoneView = (TextView) row.findViewById(R.id.cus_phone);
                holder.balanceView = (TextView) row.findViewById(R.id.balance);
                holder.thumbView = (ImageView) row.findViewById(R.id.img);
                holder.subtitle = "";
                holder.tag = "";
                holder.addButton = (ImageView) row.findViewById(R.id.img_add);
                // Each row gets its own listener, holding this adapter and that row's holder.
                holder.addButton.setOnClickListener(new AddClickListener(this, holder));


                holder.countView = (TextView) row.findViewById(R.id.count);

                row.setTag(holder);
                row.setBackgroundColor(Color.parseColor("#FFFFFF"));

                holder.idView.setText(filteredItems.get(position).getId());

                holder.nameView.setText(filteredItems.get(position).getName());
                holder.phoneView.setText(filteredItems.get(position).getPhone());
                // Only the exact string "-0" is shown as "0"; "-0.00" is shown unchanged.
                holder.balanceView.setText(filteredItems.get(position).getBalance().equals("-0") ?
                        "0" : filteredItems.get(position).getBalance());
                holder.position = position;
                ImageLoader.with(context).load(filteredItems.get(position).getImage()).into(holder.thumbView);

                holder.countView.setText(filteredItems.get(position).getCount());
                holder.subtitle = filteredItems.get(position).getSubtitle();
                holder.tag = filteredItems.get(position).getTag();
                holder.nameView.setTag(filteredItems.get(position).getTag());


                String name = filteredItems.get(position).getName();
                String nam = name.toLowerCase(Locale.getDefault());

                // highlight matching texts
                if (nam.contains(filterText)) {
                    // Only the first match is coloured. For "Anna Banana" and filterText "an", the
                    // lowercased index is 0 and the end is 2, so "An" turns red. An empty
                    // filterText gives a zero-length span, which colours nothing.
                    int startPos = nam.indexOf(filterText);
                    int endPos = startPos + filterText.length();


                    Spannable spanText = Spannable.Factory.getInstance().newSpannable(
                            holder.nameView.getText());
                    spanText.setSpan(new ForegroundColorSpan(Color.RED),
                            startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.nameView.setText(spanText, TextView.BufferType.SPANNABLE);
                }
                // highlight matching balance
                String bal = filteredItems.get(position).getBalance().replaceAll(",", "");
                // Commas are stripped before matching, so a typed "1500" matches a shown "1,500".
                String balance = bal.toLowerCase(Locale.getDefault());

                if (balance.contains(filterText)) {
                    int startPos = balance.indexOf(filterText);
                    int endPos = startPos + filterText.length();
                    String currentNumber = holder.balanceView.getText().toString();
                    // The match indices come from the comma-free string, so the span end is moved
                    // right by the number of commas in the shown text. For shown "1,500" and
                    // filterText "15", start 0 and end 2 become a span from 0 to 3 that covers
                    // "1,5".
                    int cunt = currentNumber.length() - currentNumber.replaceAll(",", "").length();

                    // Skips the empty filter, which every balance would contain.
                    if (filterText.length() > 0) {
                        Spannable spanBal = Spannable.Factory.getInstance().newSpannable(
                                currentNumber);
                        spanBal.setSpan(new ForegroundColorSpan(Color.RED),
                                startPos, endPos + cunt, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.balanceView.setText(spanBal, TextView.BufferType.SPANNABLE);
                    }

                }

            }

            // Runs for every layout and overrides the white set in each branch: selected positions
            // get the colour parsed from bk_select_color.
            row.setBackgroundColor(selected.contains(position) ?
                    Color.parseColor(context.getString(R.string.bk_select_color))
                    : Color.parseColor("#FFFFFF"));

        } catch (Exception e) {
        }
        return row;
    }

    /**
     * Each layout fills a different set of fields and leaves the others null. Only customer_row
     * sets position, subtitle and tag.
     */
    static class ViewHolder {
        public TextView nameView, balanceView, idView, phoneView, countView;

        public String subtitle;
        public String tag;
        public int position;
        public ImageView thumbView;

        public ImageView addButton;
    }

    /**
     * Per the Filter contract, performFiltering runs on a background thread and publishResults on
     * the UI thread. So filterText and filterHelper are written off the UI thread while getView
     * reads filterText.
     */
    private class RowFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {

            FilterResults filterResults = new FilterResults();

            final ArrayList<Account2> filteredItems = new ArrayList<Account2>();

            // A null constraint becomes an empty filterText, so getView then highlights nothing.
            filterText = constraint == null ? "" : constraint.toString();

            if (constraint != null && constraint.length() > 0) {


                // A new helper is built for each query. The loop reads the static
                // DatabaseHelper.searchResults after search is called with the uppercased, trimmed
                // constraint.
                filterHelper = new DatabaseHelper(database, getContext());
                filterHelper.search(constraint.toString().toUpperCase().trim());
                for (int z = 0; z < DatabaseHelper.searchResults.size(); z++) {

                    // Keeps a result when the uppercased constraint appears in its trimmed name,
                    // phone, comma-free balance or count. A null phone or count just skips that
                    // test, so a constraint "1500" keeps a row whose balance is "1,500".
                    if (DatabaseHelper.searchResults.get(z).getName().toUpperCase().trim().contains(
                            constraint.toString().toUpperCase().trim()) ||
                            (DatabaseHelper.searchResults.get(z).getPhone() != null &&
                                    DatabaseHelper.searchResults.get(z).getPhone().toUpperCase().contains(
                                            constraint.toString().toUpperCase())) ||
                            (DatabaseHelper.searchResults.get(z).getBalance().replaceAll(",", "").toUpperCase().contains(
                                    constraint.toString().toUpperCase())) ||
                            (DatabaseHelper.searchResults.get(z).getCount() != null &&
                                    DatabaseHelper.searchResults.get(z).getCount().toUpperCase().contains(
                                            constraint.toString().toUpperCase()))) {
                        // Copies each match into a new Account2. The balance is parsed after
                        // removing commas and the minus sign of an all-zero value, so "-0.00"
                        // becomes 0.0 and "-1,200" becomes -1200.0. A non-numeric balance throws
                        // NumberFormatException.
                        filteredItems.add(new Account2(
                                DatabaseHelper.searchResults.get(z).getId(),
                                DatabaseHelper.searchResults.get(z).getName(),
                                DatabaseHelper.searchResults.get(z).getPhone(),
                                Double.valueOf(DatabaseHelper.searchResults.get(z).getBalance().replaceAll(",", "").replaceAll("^-(?=0[0.]*$)", "")),
                                DatabaseHelper.searchResults.get(z).getImage(),
                                DatabaseHelper.searchResults.get(z).getState(),
                                DatabaseHelper.searchResults.get(z).getSubtitle(),
                                DatabaseHelper.searchResults.get(z).getTag(),
                                DatabaseHelper.searchResults.get(z).getCount(),
                                DatabaseHelper.searchResults.get(z).getNotes()));

                    }
                }
                filterResults.count = filteredItems.size();
                filterResults.values = filteredItems;
            } else {
                // An empty constraint restores the full list without a database search.
                filterResults.count = allItems.size();
                filterResults.values = allItems;
            }

            return filterResults;

        }

        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            try {
                // Any exception here, for example a failed cast when allItems is not an ArrayList,
                // is ignored, and the previous filteredItems stays shown.
                filteredItems = (ArrayList<Account2>) results.values;
                notifyDataSetChanged();
            } catch (Exception ex) {
            }
        }
    }
}
