/*
 * When a to-name suggestion is picked, closes the drop-down and moves focus to the amount field;
 * the picked row itself is not read here.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class ToNameItemClickListener implements AdapterView.OnItemClickListener {
    public final Customer_Det_List_edit4 activity;

    public ToNameItemClickListener(Customer_Det_List_edit4 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.toNameField.dismissDropDown();
        activity.amountField.requestFocus();
    }
}
