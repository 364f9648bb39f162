/*
 * After a name is picked from the from-field suggestions, closes the drop-down and moves focus to
 * the next input: the to-field when it is empty, otherwise the amount field.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class FromNameItemClickListener implements AdapterView.OnItemClickListener {
    public final Customer_Det_List_edit4 activity;

    public FromNameItemClickListener(Customer_Det_List_edit4 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.fromNameField.dismissDropDown();
        // The other side comes next unless it is already filled (or locked).
        if (activity.toNameField.getText().toString().length() == 0) {
            activity.toNameField.requestFocus();
        } else {
            activity.amountField.requestFocus();
        }
    }
}
