package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final Customer_Det_List_edit4 activity;

    public FinishOnClickListener(Customer_Det_List_edit4 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only a prompt raised by the back key (backState 1) finishes the activity; otherwise the click does nothing.
        if (activity.backState == 1) {
            activity.finish();
        }
    }
}
