/*
 * Click handler that asks the activity to show its dropdown dialog for an adapter and text view
 * captured when the listener was built.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Customer_Det_List_edit2;

public class CustomerListClickListener3 implements View.OnClickListener {
    public final Customer_Det_List_edit2 activity;
    public final ArrayAdapter adapter;
    public final AutoCompleteTextView view;

    public CustomerListClickListener3(Customer_Det_List_edit2 activity, ArrayAdapter adapter, AutoCompleteTextView view) {
        this.activity = activity;
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // No state is kept here; each click passes the same two references again.
        activity.showDropdownDialog(adapter, view);
    }
}
