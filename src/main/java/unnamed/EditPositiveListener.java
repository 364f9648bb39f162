package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.old.Unit_item_edit;

/**
 * Dialog button of Unit_item_edit that only closes the dialog (the positive one is replaced by a
 * validating listener once the dialog shows).
 */
public class EditPositiveListener implements DialogInterface.OnClickListener {
    public final Unit_item_edit activity;

    public EditPositiveListener(Unit_item_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
