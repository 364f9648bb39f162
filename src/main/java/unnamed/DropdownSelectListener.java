/*
 * When a suggestion is picked from an AutoCompleteTextView's dropdown, copies its text into the
 * field and closes the dropdown. Focus moves to the next EditText unless the picked text is empty.
 * The activity is stored but not used here.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Customer_Det_List_edit3;

public class DropdownSelectListener implements AdapterView.OnItemClickListener {
    public final Customer_Det_List_edit3 activity;
    public final AutoCompleteTextView suggestionView;
    public final EditText focusTarget;

    public DropdownSelectListener(Customer_Det_List_edit3 activity, AutoCompleteTextView suggestionView, EditText focusTarget) {
        this.activity = activity;
        this.suggestionView = suggestionView;
        this.focusTarget = focusTarget;
    }

      @Override
      public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        suggestionView.setText(parent.getItemAtPosition(position).toString());
        suggestionView.dismissDropDown();
        // An empty entry leaves focus on the suggestion field so it can be filled in.
        if (parent.getItemAtPosition(position).toString().length() > 0) {
            focusTarget.requestFocus();
        }
    }
}
