/*
 * Gives Customer_Det_List_edit4 the item-click behaviour of AccountTypeItemClickListener, passing
 * the group field and address field on unchanged.
 */
package unnamed;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class CustomerGroupItemClickListener extends AccountTypeItemClickListener {

    public CustomerGroupItemClickListener(Customer_Det_List_edit4 activity, AutoCompleteTextView field, EditText addressField) {
        super(activity, field, addressField);
    }
}
