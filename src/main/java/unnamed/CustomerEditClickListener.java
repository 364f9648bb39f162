/*
 * Forwards a click to the activity's onAttachFocusChanged, passing the clicked view and a boolean
 * fixed when the listener is built.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit3;

public class CustomerEditClickListener implements View.OnClickListener {
    public final Customer_Det_List_edit3 activity;
    /**
     * Chosen at construction and sent unchanged on every click.
     */
    public final boolean enabled;

    public CustomerEditClickListener(Customer_Det_List_edit3 activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void onClick(View view) {
        activity.onAttachFocusChanged(view, enabled);
    }
}
