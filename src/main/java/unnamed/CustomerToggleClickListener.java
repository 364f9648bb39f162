/*
 * Click handler that passes the clicked view and a boolean fixed at construction to
 * pickOrEditImage, so one class serves views needing either value.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class CustomerToggleClickListener implements View.OnClickListener {
    public final Customer_Det_List_edit5 activity;
    public final boolean state;

    public CustomerToggleClickListener(Customer_Det_List_edit5 activity, boolean state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void onClick(View view) {
        activity.pickOrEditImage(view, state);
    }
}
