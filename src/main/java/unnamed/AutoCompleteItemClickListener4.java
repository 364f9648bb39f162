/*
 * Handles a pick from an autocomplete suggestion list by writing the chosen item's text into the
 * field, closing the list and moving focus to a second field.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Bill_edit;

public class AutoCompleteItemClickListener4 implements AdapterView.OnItemClickListener {
    public final Bill_edit activity;
    public final AutoCompleteTextView autoComplete;
    public final EditText text;

    public AutoCompleteItemClickListener4(Bill_edit activity, AutoCompleteTextView autoComplete, EditText text) {
        this.activity = activity;
        this.autoComplete = autoComplete;
        this.text = text;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The item's toString() becomes the field text, so the adapter's objects must render the
        // label that should appear.
        autoComplete.setText(parent.getItemAtPosition(position).toString());
        // dismiss the suggestions
        autoComplete.dismissDropDown();
        // go to next field
        text.requestFocus();
    }
}
