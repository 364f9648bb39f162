package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Info_edit;

/**
 * Button of Info_edit's name dialog that only closes it (OK is replaced by a validating listener
 * once the dialog shows).
 */
public class AddPositiveClickListener implements DialogInterface.OnClickListener {
    public final Info_edit activity;

    public AddPositiveClickListener(Info_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
