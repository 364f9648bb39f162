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
        // Picking a suggestion makes it the search text and clears the date and type filters
        // before reloading.
        activity.searchField.setText(parent.getItemAtPosition(position).toString());
        activity.searchText = activity.searchField.getText().toString();
        activity.fromFilter = "";
        activity.toFilter = "";
        activity.typeFilter = "";
        // loadMode is static, so this value is shared by every instance of the activity.
        Customer_Det_List_edit4.loadMode =1;
        activity.loadData(true);
    }
}
