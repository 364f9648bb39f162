/*
 * Item-click handler that copies the chosen dropdown entry's toString text into the given
 * AutoCompleteTextView.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Customer_Det_List_edit;

public class DropdownItemClickListener7 implements AdapterView.OnItemClickListener {

    public final Customer_Det_List_edit listEdit;
    public final AutoCompleteTextView searchView;

    public DropdownItemClickListener7(Customer_Det_List_edit listEdit, AutoCompleteTextView searchView) {
        this.listEdit = listEdit;
        this.searchView = searchView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes the adapter view's current, possibly filtered, list, so the copied
        // text is the entry the user actually saw.
        this.searchView.setText(adapterView.getItemAtPosition(i).toString());
    }
}
