/*
 * Filter for a suggestion adapter. performFiltering matches the adapter's stored items by
 * case-insensitive substring, and publishResults replaces the adapter's contents with the matches.
 */
package unnamed;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public class ListFilter extends Filter {
    public final SuggestionArrayAdapter owner;

    public ListFilter(SuggestionArrayAdapter suggestionArrayAdapter) {
owner=suggestionArrayAdapter;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {

        // Result objects are expected to be Strings; any other type fails this cast.
        return ((String) resultValue);
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {

        // A null constraint yields empty results with count 0, which publishResults ignores, so
        // the list stays as it was.
        if (constraint != null) {
            // Builds a new list for each filtering pass, so the returned values are not shared
            // with a result that is still being published.
            List<String> matches = new ArrayList<String>();
            for (String item : (List<String>) SuggestionArrayAdapter.getTempItems(owner)) {
                // Both sides are lowercased first, so for example "Ap" matches "grape".
                if (item.toLowerCase().contains(constraint.toString().toLowerCase()))
                    matches.add(item);
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = matches;
            filterResults.count = matches.size();
            return filterResults;
        } else {
            return new FilterResults();
        }
    }

    @Override
    public void publishResults(CharSequence constraint,
                                  FilterResults results) {

        List<String> items = (ArrayList<String>) results.values;

        // When nothing matches, the old contents stay in place instead of being cleared.
        if (results != null && results.count > 0) {

           owner.clear();

            for (String item : items) {

               owner.add(item);
               owner.notifyDataSetChanged();

            }

        }
    }
}
