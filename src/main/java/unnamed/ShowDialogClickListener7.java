/*
 * Click handler that shows dialog id 0 on a Customer_Det_List_edit5 screen and then sets its
 * dirtyFlag to 1.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class ShowDialogClickListener7 implements View.OnClickListener {

    public final Customer_Det_List_edit5 activity;

    public ShowDialogClickListener7(Customer_Det_List_edit5 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showDialog(0);
        this.activity.dirtyFlag = 1;
    }
}
