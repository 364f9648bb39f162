/*
 * When a dropdown suggestion is picked, writes its text into the AutoCompleteTextView and, if that
 * text is non-empty, moves focus to the given EditText. Unlike DropdownSelectListener it does not
 * close the dropdown itself, and the stored activity is unused here.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Customer_Det_List_edit;

public class SuggestionFocusListener implements AdapterView.OnItemClickListener {
    public final Customer_Det_List_edit activity ;   
    public final AutoCompleteTextView suggestionField;
    public final EditText focusTarget;

    public SuggestionFocusListener(Customer_Det_List_edit activity, AutoCompleteTextView suggestionField, EditText focusTarget) {
        this.activity = activity;
        this.suggestionField = suggestionField;
        this.focusTarget = focusTarget;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        suggestionField.setText(parent.getItemAtPosition(position).toString());
        // An empty entry leaves focus on the suggestion field.
        if (parent.getItemAtPosition(position).toString().length() > 0) {
            focusTarget.requestFocus();
        }
    }
}
