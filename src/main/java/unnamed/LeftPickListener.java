/*
 * Click handler that calls onAttachClick on Customer_Det_List_edit4 with the clicked view and
 * true.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

/** Opens the image options of the second/ attachment; isNew is kept for the dialog it belongs to. */
public class LeftPickListener implements View.OnClickListener {
    public final Customer_Det_List_edit4 activity;
    public final boolean isNew;

    public LeftPickListener(Customer_Det_List_edit4 activity, boolean isNew) {
        this.activity = activity;
        this.isNew = isNew;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is passed on, and the flag is fixed at true for this listener.
        activity.onAttachClick(v, true);
    }
}
