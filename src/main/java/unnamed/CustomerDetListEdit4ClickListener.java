/*
 * View click handler that calls the activity's onAttachClick with the clicked view and the boolean
 * fixed at construction, so one class serves both flag values.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class CustomerDetListEdit4ClickListener implements View.OnClickListener {

    public final Customer_Det_List_edit4 activity;
    public final boolean enabled;

    public CustomerDetListEdit4ClickListener(Customer_Det_List_edit4 activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void onClick(View v) {

        activity.onAttachClick(v, enabled);
    }
}
