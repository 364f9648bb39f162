package unnamed;

import android.content.DialogInterface;
import info.zalmenia.inventory.activity.Revenue_item_Report;

/** "No"/"Cancel" of the delete prompt: closes the dialog and changes nothing. */
public class DeleteCancelListener4 implements DialogInterface.OnClickListener {
    public final Revenue_item_Report activity;

    public DeleteCancelListener4(Revenue_item_Report activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
