/*
 * Holds the adapter, type field and next field for one picker button and hands all three to
 * Customer_Det_List_edit4.showNamePickDialog when it is clicked; the dialog itself is built by the
 * activity.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

/** The arrow next to the account type: the list of types, then the phone field is next. */
public class AccountTypePickListener implements View.OnClickListener {
    public final Customer_Det_List_edit4 activity;
    public final ArrayAdapter<String> adapter;
    public final AutoCompleteTextView typeField;
    public final EditText nextField;

    public AccountTypePickListener(Customer_Det_List_edit4 activity, ArrayAdapter<String> adapter, AutoCompleteTextView typeField, EditText nextField) {
        this.activity = activity;
        this.adapter = adapter;
        this.typeField = typeField;
        this.nextField = nextField;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is not used; each instance is bound to one set of fields, so every
        // picker button needs its own instance.
        activity.showNamePickDialog(adapter, typeField, nextField);
    }
}
