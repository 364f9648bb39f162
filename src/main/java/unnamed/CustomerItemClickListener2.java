/*
 * When a suggestion is picked from the autocomplete drop-down, copies its text into the search
 * field, closes the list and moves focus to the next text field.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Customer_Det_List_edit;

public class CustomerItemClickListener2 implements AdapterView.OnItemClickListener {
    public final Customer_Det_List_edit listEdit;
    public final AutoCompleteTextView searchView;
    public final EditText textField;

    public CustomerItemClickListener2(Customer_Det_List_edit listEdit, AutoCompleteTextView searchView, EditText textField) {
        this.listEdit = listEdit;
        this.searchView = searchView;
        this.textField = textField;
    }

    @Override
    public void onItemClick(AdapterView<?> popupView, View anchorView, int popupItemPosition, long id) {

        // The item's toString() becomes the field text, so list items must render as the text
        // wanted in the field.
        searchView.setText(popupView.getItemAtPosition(popupItemPosition).toString());
        searchView.dismissDropDown();
        // Focus moves on only for a non-empty item text; an empty one leaves focus in the search
        // field.
        if (popupView.getItemAtPosition(popupItemPosition).toString().length() > 0)
            textField.requestFocus();
    }
}
