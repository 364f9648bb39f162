/*
 * Click handler that sets the activity's spareFlag to true; this listener never clears it, so it
 * stays set after the first click.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class SetFlagClickListener implements View.OnClickListener {
    public final Customer_Det_List_edit5 activity;

    public SetFlagClickListener(Customer_Det_List_edit5 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.spareFlag = true;
    }
}
