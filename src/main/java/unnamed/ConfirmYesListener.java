package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Bill_edit;

/** Yes to adding an unknown item: opens the new-item dialog. */
public class ConfirmYesListener implements DialogInterface.OnClickListener {
    public final Bill_edit activity;
    public final Handler handler;

    public ConfirmYesListener(Bill_edit activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The add-item dialog answers the nested wait itself (GroupSaveListener).
        activity.showAddItemGroupDialog(handler);
    }
}
