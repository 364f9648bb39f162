/*
 * Click handler whose only effect is setting the activity's spareFlag to true; this class never
 * sets it back to false.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class FlagSetListener implements View.OnClickListener {
    public final Customer_Det_List_edit5 activity;

    public FlagSetListener(Customer_Det_List_edit5 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.spareFlag = true;
    }
}
