package unnamed;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Case-insensitive substring filter over the adapter's full list.
 */
public class ListFilter extends Filter {
    public final SuggestionArrayAdapter owner;

    public ListFilter(SuggestionArrayAdapter suggestionArrayAdapter) {
owner=suggestionArrayAdapter;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {

        return ((String) resultValue);
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {

        if (constraint != null) {
            // Clears and refills the adapter's filtered list in place, so the returned values are
            // that same list object.
            SuggestionArrayAdapter.getSuggestions(owner).clear();
            for (String item : (List<String>) SuggestionArrayAdapter.getTempItems(owner)) {
                if (item.toLowerCase().contains(constraint.toString().toLowerCase()))
                    SuggestionArrayAdapter.getSuggestions(owner).add(item);
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = SuggestionArrayAdapter.getSuggestions(owner);
            filterResults.count = SuggestionArrayAdapter.getSuggestions(owner).size();
            return filterResults;
        } else {
            // A null constraint gives an empty result with count 0, which publishResults ignores.
            return new FilterResults();
        }
    }

    @Override
    public void publishResults(CharSequence constraint,
                                  FilterResults results) {

        List<String> items = (ArrayList<String>) results.values;

        // Zero matches leave the displayed list as it was instead of emptying it.
        if (results != null && results.count > 0) {

           owner.clear();

            for (String item : items) {

               owner.add(item);
               owner.notifyDataSetChanged();

            }

        }
    }
}
