/*
 * Handles a choice from an autocomplete suggestion list by putting the chosen item's text into the
 * view and closing both the dropdown and the dialog. For the account type and customer group views
 * it then moves focus to a follow-up field and calls the activity's keyboard toggle.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class AutoCompleteItemClickListener2 implements AdapterView.OnItemClickListener {
    public final Customer_Det_List_edit5 activity;
    public final AutoCompleteTextView autoCompleteView;
    public final Dialog dialog;
    public final EditText textField;

    public AutoCompleteItemClickListener2(Customer_Det_List_edit5 obj, AutoCompleteTextView textView, Dialog dialog2, EditText field) {
        this.activity = obj;
        this.autoCompleteView = textView;
        this.dialog = dialog2;
        this.textField = field;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View v, int pos, long id) {
        // The view shows whatever toString returns for the adapter's item at that position.
        this.autoCompleteView.setText(adapter.getItemAtPosition(pos).toString());
        this.autoCompleteView.dismissDropDown();
        this.dialog.dismiss();
        EditText editText = this.textField;
        // The hand-off only happens when a follow-up field was given; every other autocomplete
        // view just closes.
        if (editText != null && (this.autoCompleteView.getId() == R.id.account_type || this.autoCompleteView.getId() == R.id.cus_group)) {
            editText.requestFocus();
            Customer_Det_List_edit5.toggleKeyboard(this.activity);
        }
    }
}
