/*
 * Item click handler for a drop-down list: it writes the clicked entry's text into the
 * auto-complete field.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class CustomerAutoCompleteClickListener implements AdapterView.OnItemClickListener {
    public final Customer_Det_List_edit5 activity;
    public final AutoCompleteTextView autoCompleteView;

    public CustomerAutoCompleteClickListener(Customer_Det_List_edit5 activity, AutoCompleteTextView autoCompleteView) {
        this.activity = activity;
        this.autoCompleteView = autoCompleteView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Uses toString of the adapter item at the clicked position, so the text shown is whatever
        // that item's toString returns.
        autoCompleteView.setText(parent.getItemAtPosition(position).toString());

    }
}
