/*
 * List-item listener for Customer_Det_List_edit2: the chosen item's text goes into nameEdit, the
 * activity is notified, and focus moves to nextEdit.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Customer_Det_List_edit2;

public class CustomerItemClickListener implements AdapterView.OnItemClickListener {

    public final Customer_Det_List_edit2 listEdit;

    public CustomerItemClickListener(Customer_Det_List_edit2 listEdit) {
        this.listEdit = listEdit;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Uses the item's toString form, whatever type the adapter holds.
        listEdit.nameEdit.setText(parent.getItemAtPosition(position).toString());
        // Runs after setText, so nameEdit already holds the chosen name when onNameSelected is
        // called.
        listEdit.onNameSelected();
        listEdit.nextEdit.requestFocus();
    }
}
