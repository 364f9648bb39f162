/*
 * Copies the picked suggestion into the bound AutoCompleteTextView, then closes the drop-down and
 * the dialog. For the account type and customer group fields it also moves focus on to the given
 * EditText and shows the soft keyboard.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit;

public class AccountItemClickListener2 implements AdapterView.OnItemClickListener {
    public final Customer_Det_List_edit listEdit;
    public final AutoCompleteTextView view;
    public final Dialog dialog;
    public final EditText text;
    public AccountItemClickListener2(Customer_Det_List_edit listEdit, AutoCompleteTextView view, Dialog dialog, EditText text) {
        this.listEdit = listEdit;
        this.view = view;
        this.dialog = dialog;
        this.text = text;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.view.setText(parent.getItemAtPosition(position).toString());
        this.view.dismissDropDown();
        this.dialog.dismiss();
        // Focus moves only when a next field was passed in and the field's id is one of these two.
        // Any other field just receives the text.
        if(text != null && (this.view.getId() == R.id.account_type || this.view.getId() == R.id.cus_group)) {
            text.requestFocus();
            this.listEdit.dbHelper.showKeyboard(this.listEdit);
        }
    }
}
