/*
 * Extends the AddItemGroupSelectListener pick handling on a Customer_Det_List_edit4 field by
 * moving the focus to a following field afterwards.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

/** A picked value goes into its field; the next field takes the focus. */
public class AccountTypeItemClickListener extends AddItemGroupSelectListener {
    public final EditText nextField;

    public AccountTypeItemClickListener(Customer_Det_List_edit4 activity, AutoCompleteTextView field, EditText nextField) {
        super(activity, field);
        this.nextField = nextField;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The inherited handling runs first, so whatever it does to the field happens before the
        // focus leaves it.
        super.onItemClick(parent, view, position, id);
        nextField.requestFocus();
    }
}
