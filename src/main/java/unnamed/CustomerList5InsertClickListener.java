/*
 * Save button handler for a new entry: when saving succeeds, it refreshes items for mode 4, shows
 * a confirmation for 1500 ms, switches into edit mode and clears the amount.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class CustomerList5InsertClickListener implements View.OnClickListener {
    public final Customer_Det_List_edit5 listEdit;

    public CustomerList5InsertClickListener(Customer_Det_List_edit5 listEdit) {
        this.listEdit = listEdit;
    }

    @Override
    public void onClick(View v) {
        // When saveNewItem returns false, none of the steps below run.
        if (listEdit.saveNewItem(listEdit.addButton2.getId())) {

            listEdit.refreshItemsForMode(4);
            listEdit.helper.showMessage(listEdit, listEdit.getString(R.string.move_inserted), 1500);
            // docMode is static, so mode 3 applies across instances; it is set before
            // setupEditMode runs.
            Customer_Det_List_edit5.docMode = 3;
            listEdit.setupEditMode(true);

            listEdit.amountEdit.setText("");
            listEdit.dirtyFlag = 1;
        }
    }
}
