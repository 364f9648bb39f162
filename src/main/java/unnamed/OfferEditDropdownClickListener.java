/*
 * Click handler that, for whichever view is clicked, calls Offer_edit.setupAutoComplete with the
 * adapter and AutoCompleteTextView captured at construction. Each instance serves one adapter and
 * text view pair.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Offer_edit;

public class OfferEditDropdownClickListener implements View.OnClickListener {

    public final Offer_edit activity;
    public final ArrayAdapter adapter;
    public final AutoCompleteTextView textView;

    public OfferEditDropdownClickListener(Offer_edit offer_edit,
                                          ArrayAdapter adapter,
                                          AutoCompleteTextView textView)
    {
        this.adapter = adapter;
        this.textView = textView;
        this.activity = offer_edit;
    }

    @Override

    public void onClick(View v) {
        // The clicked view v is not consulted.
        activity.setupAutoComplete(adapter, textView);
    }
}
