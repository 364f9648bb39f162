/*
 * Handles a customer name picked from a list: it fills the name field, moves focus to the amount
 * field and starts a background lookup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class ImageItemClickListener implements AdapterView.OnItemClickListener {
    public final Customer_Det_List_edit5 listEdit;

    public ImageItemClickListener(Customer_Det_List_edit5 listEdit) {
        this.listEdit = listEdit;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
        listEdit.cusNameView.setText(arg0.getItemAtPosition(position).toString());
        listEdit.amountEdit.requestFocus();
        listEdit.startBackgroundLookup();
        // Selecting all of the amount text means the next keystroke replaces the old amount.
        listEdit.amountEdit.selectAll();
    }
}
