package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class CustomerItemClickListener5 implements AdapterView.OnItemClickListener {
    public final Customer_Det_List_edit4 activity;

    public CustomerItemClickListener5(Customer_Det_List_edit4 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Picking a suggestion makes it the row's name and clears the extra fields
        // before the row dialog opens.
        activity.itemNameField.setText(parent.getItemAtPosition(position).toString());
        activity.fromName = activity.itemNameField.getText().toString();
        activity.emptyOne = "";
        activity.emptyTwo = "";
        activity.emptyThree = "";
        // actionMode is static, so this value is shared by every instance of the activity.
        Customer_Det_List_edit4.actionMode =1;
        activity.add_item(view);
    }
}
