/*
 * Click listener that hands each click, with the clicked view unchanged, to the
 * Customer_Det_List_edit activity's onRadioButtonClicked.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit;

public class CustomerDetListClickListener implements View.OnClickListener {

    public final Customer_Det_List_edit listEdit;

    public CustomerDetListClickListener(Customer_Det_List_edit listEdit) {
        this.listEdit = listEdit;
    }

    @Override
    public void onClick(View v) {
        listEdit.onRadioButtonClicked(v);
    }
}
