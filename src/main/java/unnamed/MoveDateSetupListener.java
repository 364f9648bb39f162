package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class MoveDateSetupListener implements View.OnClickListener {
    public final Customer_Det_List_edit4 activity;

    public MoveDateSetupListener(Customer_Det_List_edit4 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(5);
    }
}
