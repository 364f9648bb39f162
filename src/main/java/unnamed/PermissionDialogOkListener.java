/*
 * Closes the permission dialog and then has currency_price_exp request storage permission. The
 * tapped button is not checked.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.currency_price_exp;

public class PermissionDialogOkListener implements DialogInterface.OnClickListener {
    public final currency_price_exp activity;

    public PermissionDialogOkListener(currency_price_exp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.requestStoragePermission();
    }
}
