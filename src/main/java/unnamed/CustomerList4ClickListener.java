package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class CustomerList4ClickListener implements View.OnClickListener {
    public final Customer_Det_List_edit4 listEdit;

    public CustomerList4ClickListener(Customer_Det_List_edit4 listEdit) {
        this.listEdit = listEdit;
    }

    @Override
    public void onClick(View v) {
        listEdit.showDialog(4);
        // Dialog 4 is requested first, then unusedCounter becomes 1; both happen on every click.
        listEdit.unusedCounter = 1;
    }
}
