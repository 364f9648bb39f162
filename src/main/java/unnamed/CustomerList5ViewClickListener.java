/*
 * Forwards a view click to the screen's image pick-or-edit routine, passing the clicked view and a
 * flag fixed when the listener is built.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class CustomerList5ViewClickListener implements View.OnClickListener {

    public final Customer_Det_List_edit5 listEdit;
    /**
     * Fixed per listener, so true and false need separate instances.
     */
    public final boolean enabled;

    public CustomerList5ViewClickListener(Customer_Det_List_edit5 listEdit, boolean enabled) {
        this.listEdit = listEdit;
                this.enabled = enabled;
    }

    @Override
    public void onClick(View v) {
        listEdit.pickOrEditImage(v, enabled);
    }
}
