package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.old.GroupList_edit;

/**
 * Handles a click on a suggestion list entry by putting that entry's toString text into the
 * AutoCompleteTextView. The text replaces whatever was typed, and position indexes the adapter
 * view's items.
 */
public class SuggestionClickListener implements AdapterView.OnItemClickListener {
    public final GroupList_edit owner;
    public final AutoCompleteTextView input;

    public SuggestionClickListener(GroupList_edit groupList_edit, AutoCompleteTextView autoCompleteTextView) {
        owner = groupList_edit;
        this.input = autoCompleteTextView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        input.setText(adapterView.getItemAtPosition(position).toString());
    }
}
