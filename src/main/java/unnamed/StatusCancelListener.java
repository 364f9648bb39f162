package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Offers;

/**
 * "No" of the enable/disable question: closes the dialog and changes nothing.
 */
public class StatusCancelListener implements DialogInterface.OnClickListener {
    public final Object owner;

    public StatusCancelListener(Offers offers) {
        this.owner = offers;
    }

    public StatusCancelListener(info.zalmenia.inventory.activity.Bills2 bills) {
        this.owner = bills;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
