/*
 * Suggestion click listener for an autocomplete field: the chosen item's text is copied into that
 * field, and focus then moves on to the name field.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Customer_Det_List_edit;

public class CustomerAutoCompleteItemClickListener
    implements AdapterView.OnItemClickListener
{
	public final EditText nameField;
	public final AutoCompleteTextView view;
	public final Customer_Det_List_edit listEdit;

	public CustomerAutoCompleteItemClickListener(Customer_Det_List_edit listEdit, AutoCompleteTextView autoComplText, EditText nameEditText)
	{
		this.listEdit = listEdit;
		view = autoComplText;
		nameField = nameEditText;
	}

	public void onItemClick(AdapterView parent, View view1, int pos, long id)
    {
        view.setText(parent.getItemAtPosition(pos)
                .toString());
        // Focus moves only when the item's text is non-empty; an empty suggestion leaves focus on
        // the autocomplete field.
        if (parent.getItemAtPosition(pos)
                .toString()
                .length() > 0)
        {
            nameField.requestFocus();
        }
    }
}
