package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class AccountTypeItemClickListener implements AdapterView.OnItemClickListener {
    public final Customer_Det_List_edit4 activity;
    public final AutoCompleteTextView field;
    public final EditText nextField;

    public AccountTypeItemClickListener(Customer_Det_List_edit4 activity, AutoCompleteTextView field, EditText nextField) {
        this.activity = activity;
        this.field = field;
        this.nextField = nextField;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        field.setText(parent.getItemAtPosition(position).toString());
        field.dismissDropDown();
        nextField.requestFocus();
    }
}
