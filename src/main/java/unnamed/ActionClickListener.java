/*
 * Forwards every click on the view it is attached to straight to the stored activity's
 * performAction, passing nothing about the clicked view along.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit2;

public class ActionClickListener implements View.OnClickListener {
    public final Customer_Det_List_edit2 activity;

    public ActionClickListener(Customer_Det_List_edit2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.performAction();
    }
}
