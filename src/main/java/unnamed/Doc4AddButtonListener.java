package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

/** First add button of the row dialog: the amount is stored with direction -1; the dialog stays. */
public class Doc4AddButtonListener implements View.OnClickListener {
    public final Customer_Det_List_edit4 activity;
    public final AlertDialog dialog;

    public Doc4AddButtonListener(Customer_Det_List_edit4 activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (activity.saveNewItem(v.getId())) {
            activity.reloadItems(2);
        }
    }
}
