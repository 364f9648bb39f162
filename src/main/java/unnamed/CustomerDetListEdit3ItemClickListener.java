/*
 * Item-click handler for a picker dialog: it writes the chosen item into an auto-complete view,
 * closes its drop-down and the dialog, and only for the account_type or cus_group views moves
 * focus to a follow-up EditText and shows the keyboard.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit3;

public class CustomerDetListEdit3ItemClickListener implements AdapterView.OnItemClickListener {

    public final Customer_Det_List_edit3 activity;
    public final AutoCompleteTextView view;
    public final Dialog dialog;
    public final EditText text;

    public CustomerDetListEdit3ItemClickListener(Customer_Det_List_edit3 customer_det_list_edit3, AutoCompleteTextView address, Dialog ll, EditText z) {
        activity = customer_det_list_edit3;
        view = address;
        this.dialog = ll;
        this.text = z;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        view.setText(parent.getItemAtPosition(position).toString());
        view.dismissDropDown();
        dialog.dismiss();

        // A null EditText skips only the focus step; the selection is still applied and both
        // drop-down and dialog still close.
        if (text != null) {
            int id2 = view.getId();
            if (id2 == R.id.account_type || id2 == R.id.cus_group) {
                text.requestFocus();
                activity.utils.showKeyboard(activity);
            }
        }
    }
}
