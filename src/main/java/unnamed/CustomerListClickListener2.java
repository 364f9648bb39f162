/*
 * Click listener that opens Customer_Det_List_edit's two-argument dropdown dialog for the adapter
 * and autocomplete field captured at construction.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Customer_Det_List_edit;

public class CustomerListClickListener2  implements View.OnClickListener {
    public final Customer_Det_List_edit activity;
    public final ArrayAdapter adapter;
    public final AutoCompleteTextView view;

    public CustomerListClickListener2(Customer_Det_List_edit activity, ArrayAdapter adapter, AutoCompleteTextView view){
        this.activity = activity;
        this.adapter =adapter;
        this.view = view;

    }
    @Override
    public void onClick(View v) {
        // Any click on any view it is attached to opens the same dropdown; v is not read.
        activity.showDropdownDialog(adapter, view);
    }
}
