/*
 * Reacts to a choice in an autocomplete dropdown by copying the chosen item's text into the
 * autocomplete field. When that text is non-empty, focus moves on to the search field.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class AutoCompleteItemListener implements AdapterView.OnItemClickListener {

    public final Customer_Det_List_edit5 listEdit5;
    public final AutoCompleteTextView autoCompleteView;
    public final EditText searchText;

    public AutoCompleteItemListener(Customer_Det_List_edit5 listEdit5,
                                    AutoCompleteTextView autoCompleteView,
                                    EditText searchText) {
        this.listEdit5 = listEdit5;
        this.autoCompleteView = autoCompleteView;
        this.searchText = searchText;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // What the field shows is the adapter item's toString(), so the items must render their
        // label through it.
        autoCompleteView.setText(parent.getItemAtPosition(position).toString());
        // With an empty label, focus stays in the autocomplete field.
        if (parent.getItemAtPosition(position).toString().length()>0) {
            searchText.requestFocus();
        }
    }
}
