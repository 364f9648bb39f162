package unnamed;

import android.content.DialogInterface;
import info.zalmenia.inventory.activity.Frag_Report5_amount_qty_exp;

/** "No"/"Cancel" of the search dialog: closes the dialog and changes nothing. */
public class CancelClickHandler implements DialogInterface.OnClickListener {
    public final Frag_Report5_amount_qty_exp activity;

    public CancelClickHandler(Frag_Report5_amount_qty_exp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
