/*
 * Selects all the text in the bill remarks field on a tap, so typing replaces the existing remarks
 * rather than adding to them.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class Doc4RemarksClickListener implements View.OnClickListener {
    public final Customer_Det_List_edit4 activity;

    public Doc4RemarksClickListener(Customer_Det_List_edit4 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.billRemarksField.selectAll();
    }
}
