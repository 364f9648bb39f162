package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class CustomerGroupItemClickListener implements AdapterView.OnItemClickListener {
    public final Customer_Det_List_edit4 activity;
    public final AutoCompleteTextView field;
    public final EditText addressField;

    public CustomerGroupItemClickListener(Customer_Det_List_edit4 activity, AutoCompleteTextView field, EditText addressField) {
        this.activity = activity;
        this.field = field;
        this.addressField = addressField;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        field.setText(parent.getItemAtPosition(position).toString());
        field.dismissDropDown();
        addressField.requestFocus();
    }
}
