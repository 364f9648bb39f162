package unnamed;

import android.content.DialogInterface;
import info.zalmenia.inventory.activity.Expenses;

/** "No"/"Cancel" of the enable/disable prompt: closes the dialog and changes nothing. */
public class StatusCancelListener2 implements DialogInterface.OnClickListener {
    public final Expenses activity;

    public StatusCancelListener2(Expenses activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
