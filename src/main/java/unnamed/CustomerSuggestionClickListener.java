/*
 * Item click handler for a suggestion list that copies the chosen item's text into the suggestion
 * field, closes the popup and may move focus on.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Customer_Det_List_edit;

public class CustomerSuggestionClickListener implements AdapterView.OnItemClickListener {
    public final Customer_Det_List_edit activity;
    public final AutoCompleteTextView suggestionView;
    public final EditText textField;

    public CustomerSuggestionClickListener(Customer_Det_List_edit activity, AutoCompleteTextView suggestionView, EditText textField) {
        this.activity = activity;
        this.suggestionView = suggestionView;
        this.textField = textField;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        suggestionView.setText(parent.getItemAtPosition(pos).toString());
        suggestionView.dismissDropDown();
        // Focus goes to the second field only when the chosen text is non-empty; an empty item
        // leaves focus in the suggestion field.
        if (parent.getItemAtPosition(pos).toString().length() > 0) {
            textField.requestFocus();
        }
    }
}
