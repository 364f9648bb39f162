/*
 * Click handler for Customer_Det_List_edit4 using the managed-dialog API, which builds the dialog
 * through the activity's onCreateDialog on first use and calls onPrepareDialog on each show.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class CustomerShowDialogClickListener implements View.OnClickListener {
    public final Customer_Det_List_edit4 activity;

    public CustomerShowDialogClickListener(Customer_Det_List_edit4 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens managed dialog id 5, then marks unusedCounter as 1.
        activity.showDialog(5);
        activity.unusedCounter=1;
    }
}
