package unnamed;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;

/**
 * SearchView listener that passes each change of query text to the fragment's filterRows and takes
 * no extra action on submit.
 */
public class SearchQueryListener11 implements SearchView.OnQueryTextListener {
	
	public final CustomerLedgerFragment2 searchable;

	public SearchQueryListener11(CustomerLedgerFragment2 ledgerFragment2) {
		searchable = ledgerFragment2;
	}
	
	@Override
	 public boolean onQueryTextChange(String newText) {
	  Log.d("search=",  "onQueryTextChange");
	
	  TextUtils.isEmpty(newText);
	  searchable.filterRows(newText);
	  // Returning false in both callbacks leaves the SearchView's default handling in place.
	  return false;
	 }

	 @Override
	 public boolean onQueryTextSubmit(String query) {
	  return false;
	 }
	}
