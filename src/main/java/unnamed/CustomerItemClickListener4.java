package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class CustomerItemClickListener4 implements AdapterView.OnItemClickListener {
    public final Customer_Det_List_edit4 activity;
    public final AutoCompleteTextView groupField;

    public CustomerItemClickListener4(Customer_Det_List_edit4 activity, AutoCompleteTextView groupField) {
        this.activity = activity;
        this.groupField = groupField;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        groupField.setText(parent.getItemAtPosition(position).toString());
        groupField.dismissDropDown();
        groupField.setError(null);
    }
}
