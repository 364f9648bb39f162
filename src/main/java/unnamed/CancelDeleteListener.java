package unnamed;

import android.content.DialogInterface;
import info.zalmenia.inventory.activity.Report8_item_movement_daily;

/** "No"/"Cancel" of the delete prompt: closes the dialog and changes nothing. */
public class CancelDeleteListener implements DialogInterface.OnClickListener {
    public final Report8_item_movement_daily activity;

    public CancelDeleteListener(Report8_item_movement_daily activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
