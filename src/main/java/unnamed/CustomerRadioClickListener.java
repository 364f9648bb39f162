/*
 * Click listener that hands each click, with the clicked view unchanged, to the
 * Customer_Det_List_edit3 activity's onRadioButtonClicked.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit3;

public class CustomerRadioClickListener implements View.OnClickListener {

    public final Customer_Det_List_edit3 listEdit;

    public CustomerRadioClickListener(Customer_Det_List_edit3 listEdit) {
        this.listEdit = listEdit;
    }

    @Override
    public void onClick(View v) {
        listEdit.onRadioButtonClicked(v);
    }
}
