/*
 * ArrayAdapter for autocomplete suggestions over a list of strings. It keeps the live items list
 * shown by getView, a copy of the full list taken at construction, and a suggestions list, and
 * exposes the latter two through static getters. getFilter returns a ListFilter built on this
 * adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SuggestionArrayAdapter extends ArrayAdapter {
    public Context context;
    public int layoutResourceId;
    public List<String> items, tempItems, suggestions;

    public SuggestionArrayAdapter(Context context, int layoutResourceId, List<String> items) {
        // A text view resource id of 0 tells ArrayAdapter the whole row layout is itself a
        // TextView.
        super(context, layoutResourceId, 0, items);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.items = items;
        // tempItems is a separate copy, so later changes to items do not alter it.
        this.tempItems = new ArrayList<>(items);
        this.suggestions = new ArrayList<>();
    }

    public static List getSuggestions(SuggestionArrayAdapter adapter) {
        return adapter.suggestions;
    }

    public static List getTempItems(SuggestionArrayAdapter adapter) {
        return adapter.tempItems;
    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row is reused as is; inflating with attachToRoot false applies the parent's
        // layout params without adding the row to it.
        if (convertView == null) {
            final LayoutInflater inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(layoutResourceId, parent, false);
        }
        String item = items.get(position);
        // Rows whose root view is not a TextView keep their inflated content unchanged.
        if (item != null && convertView instanceof TextView) {
            final TextView lblName = (TextView) convertView;
            lblName.setText(item);
        }
        return convertView;
    }

    /**
     * Field initializers run right after the super call and before the constructor body, so
     * ListFilter's constructor sees items, tempItems and suggestions still null.
     */
    public Filter nameFilter = new ListFilter(this);
}
