package unnamed;

import android.content.DialogInterface;
import info.zalmenia.inventory.activity.Action_list;

/** "No"/"Cancel" of the enable/disable prompt: closes the dialog and changes nothing. */
public class StatusCancelListener4 implements DialogInterface.OnClickListener {
    public final Action_list activity;

    public StatusCancelListener4(Action_list activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
