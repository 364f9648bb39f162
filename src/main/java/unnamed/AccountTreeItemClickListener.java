/*
 * Fills an auto-complete text field with the drop-down entry the user clicks and then closes the
 * drop-down, so one listener serves one field of an Account_Tree_Det screen.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Account_Tree_Det;

/**
 * Handles the event when an item in the Autocomplete drop-down list is clicked.
 */
public class AccountTreeItemClickListener implements AdapterView.OnItemClickListener {
    // the owner Account_Tree_Det object
    public final Account_Tree_Det treeDet;
    // the Autocompletion text field
    public final AutoCompleteTextView textView;

    /**
     * Creates a new {@code AccountTreeItemClickListener} object with the specified
     * {@code Account_Tree_Det} and text field.
     */
    public AccountTreeItemClickListener(Account_Tree_Det det, AutoCompleteTextView autoText) {
        treeDet = det;
        textView = autoText;
    }
    
    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // The adapter's item at the clicked position is shown in its string form, so a null item
        // at that position would throw NullPointerException here.
        textView.setText(adapter.getItemAtPosition(position).toString());//sets the item in edit-text
        // The list is closed only after the text is set, so it does not stay open over the chosen
        // value.
        textView.dismissDropDown();
    }
}
