package unnamed;

import android.content.DialogInterface;
import android.view.View;

import info.zalmenia.inventory.activity.Bill_inv;

/**
 * Cancel of the "add item" dialog: closes it.
 */
public class AddItemCancelListener implements DialogInterface.OnClickListener {
    public final Bill_inv activity;
    public final View view;

    public AddItemCancelListener(Bill_inv activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
