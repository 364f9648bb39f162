/*
 * Forwards each click to the Customer_Det_List_edit3 activity's onAttachFocusChanged, passing the
 * clicked view and the flag fixed at construction, so one class serves both flag values.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit3;

public class ViewClickListener implements View.OnClickListener {
    public final Customer_Det_List_edit3 activity;
    public final boolean flag;

    public ViewClickListener(Customer_Det_List_edit3 activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onClick(View v) {
        activity.onAttachFocusChanged(v, flag);
    }
}
