/*
 * Item click listener for a suggestion list shown in a dialog: the tapped entry's toString text
 * replaces the contents of the target AutoCompleteTextView, and the dialog is then dismissed.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Customer_Det_List_edit2;

public class SuggestionItemClickListener2 implements AdapterView.OnItemClickListener {
    public final Customer_Det_List_edit2 activity;
    public final AutoCompleteTextView suggestionView;
    public final Dialog dialog;

    public SuggestionItemClickListener2(Customer_Det_List_edit2 activity, AutoCompleteTextView suggestionView,
                                 Dialog dialog) {
        this.activity = activity;
        this.suggestionView = suggestionView;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from the parent adapter at position, so it matches whatever the list
        // currently holds.
        suggestionView.setText(parent.getItemAtPosition(position).toString());
        dialog.dismiss();
    }
}
