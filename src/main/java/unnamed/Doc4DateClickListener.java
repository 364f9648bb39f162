package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class Doc4DateClickListener implements View.OnClickListener {
    public final Customer_Det_List_edit4 activity;

    public Doc4DateClickListener(Customer_Det_List_edit4 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dialog 0 is the document date (onCreateDialog).
        activity.showDialog(0);
    }
}
