package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

/**
 * Forwards the click to swapNameLocks on the held activity and does nothing else.
 */
public class CustomerEditActionListener implements View.OnClickListener {
    public final Customer_Det_List_edit4 listEdit;

    public CustomerEditActionListener(Customer_Det_List_edit4 customer_Det_List_edit4) {
        this.listEdit = customer_Det_List_edit4;
    }

    @Override
    public void onClick(View view) {
        this.listEdit.swapNameLocks();
    }
}
