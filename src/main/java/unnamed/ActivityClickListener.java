/*
 * Forwards each click on a view it is registered on to the activity's swapNameLocks method,
 * keeping no state of its own.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class ActivityClickListener implements View.OnClickListener {
    public final Customer_Det_List_edit5 activity;

    public ActivityClickListener(Customer_Det_List_edit5 obj) {
        this.activity = obj;
    }

    @Override
    public void onClick(View v) {
        this.activity.swapNameLocks();
    }
}
