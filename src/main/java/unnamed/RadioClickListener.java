/*
 * Click handler that passes the clicked view to the activity's onRadioButtonClicked, so the
 * activity can tell which radio button fired.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class RadioClickListener implements View.OnClickListener {
    public final Customer_Det_List_edit4 activity;

    public RadioClickListener(Customer_Det_List_edit4 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onRadioButtonClicked(v);
    }
}
