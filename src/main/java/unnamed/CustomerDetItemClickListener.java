/*
 * Item click handler for a selection dialog: it copies the picked entry into the auto-complete
 * field, closes its drop-down and the dialog, and for two specific fields moves on to a search
 * field.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class CustomerDetItemClickListener implements AdapterView.OnItemClickListener {
    public final Customer_Det_List_edit4 activity;
    public final AutoCompleteTextView autoCompleteView;
    public final Dialog dialog;
    public final EditText searchField;

    public CustomerDetItemClickListener(Customer_Det_List_edit4 activity,
                                 AutoCompleteTextView autoCompleteView, Dialog dialog,
                                 EditText searchField) {
        this.activity = activity;
        this.autoCompleteView = autoCompleteView;
        this.dialog = dialog;
        this.searchField = searchField;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // The entry's toString is what lands in the field.
        autoCompleteView.setText(parent.getItemAtPosition(position).toString());
        autoCompleteView.dismissDropDown();
        dialog.dismiss();
        // Only the account_type and cus_group fields hand focus on, and only when a search field
        // was supplied; for every other field the click ends once the dialog is dismissed.
        if (searchField != null && (autoCompleteView.getId() == R.id.account_type
                || autoCompleteView.getId() == R.id.cus_group)) {
            searchField.requestFocus();
            // Called after requestFocus so the keyboard toggle applies with the search field
            // already focused.
            Customer_Det_List_edit4.toggleKeyboardFor(activity);
        }

    }
}
