/*
 * Click handler that opens the owning CustomerLedgerFragment's suggestion dialog for one
 * autocomplete field, using the adapter it was built with.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

public class AdapterClickListener implements View.OnClickListener {

    public final CustomerLedgerFragment owner;
    public final ArrayAdapter adapter;
    public final AutoCompleteTextView textView;

    public AdapterClickListener(CustomerLedgerFragment fragment, ArrayAdapter adapter, AutoCompleteTextView autoCompleteTextView) {
        this.owner = fragment;
        this.adapter = adapter;
        this.textView = autoCompleteTextView;
    }

    @Override
    public void onClick(View view) {
        // The third argument is always null here; showSuggestionDialog decides what that means.
        this.owner.showSuggestionDialog(this.adapter, this.textView, null);
    }
}
