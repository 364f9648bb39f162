package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Info_edit2;

/**
 * Button of an Info_edit2 dialog that only closes it (OK buttons are replaced by validating
 * listeners once the dialog shows).
 */
public class AddContactCancelListener implements DialogInterface.OnClickListener {
    public final Info_edit2 activity;

    public AddContactCancelListener(Info_edit2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
