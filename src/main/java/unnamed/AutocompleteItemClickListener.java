/*
 * Fills an autocomplete field from a tapped entry in its suggestion list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Offer_edit;

public class AutocompleteItemClickListener
    implements AdapterView.OnItemClickListener
{

    public final Offer_edit activity;
    public final AutoCompleteTextView actv;

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // The adapter item at the clicked position is converted with toString and replaces the
        // field's whole text, so the typed prefix is overwritten.
        actv.setText(adapterview.getItemAtPosition(i).toString());
    }

    public AutocompleteItemClickListener(Offer_edit offer_edit, AutoCompleteTextView autocompletetextview)
    {
        activity = offer_edit;
        actv = autocompletetextview;
    }
}
