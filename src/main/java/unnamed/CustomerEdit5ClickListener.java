/*
 * Click listener that opens the activity's dropdown dialog for the adapter and autocomplete field
 * captured at construction, with null as the third argument.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class CustomerEdit5ClickListener implements  View.OnClickListener {

    public final Customer_Det_List_edit5 activity;
    public final ArrayAdapter adapter;
    public final AutoCompleteTextView view;

    public CustomerEdit5ClickListener (Customer_Det_List_edit5 activity, ArrayAdapter adapter, AutoCompleteTextView view){
        this.activity = activity;
        this.adapter = adapter;
        this.view =view;
    }
    @Override
    public void onClick(View v) {
        // The clicked view v is not read; the field given at construction is always the target.
        activity.showDropdownDialog(adapter, view, null);
    }
}
