/*
 * Click handler that refreshes the activity's database helper and then has the activity rebind the
 * given adapter, auto-complete view and text field.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Customer_Det_List_edit3;

public class AutoCompleteClickListener implements View.OnClickListener{
    public final Customer_Det_List_edit3 activity;
    public final EditText text;
    public final ArrayAdapter adapter;
    public final AutoCompleteTextView view;

    public AutoCompleteClickListener(Customer_Det_List_edit3 activity, ArrayAdapter adapter, AutoCompleteTextView view, EditText text){
        this.activity = activity;
        this.adapter = adapter;
        this.view = view;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        // The refresh runs first; swapping these two calls would rebind before the helper is
        // refreshed.
        activity.dbHelper.refresh(activity);
        activity.bindAutoComplete(adapter, view, text);
    }
}
