/*
 * Dialog button listener for the item price screen: whichever button is pressed, onClick just
 * dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.item_price_exp;

public class DialogDismissListener implements DialogInterface.OnClickListener {

    public final item_price_exp activity;

    public DialogDismissListener(item_price_exp item_price_exp) {
        activity = item_price_exp;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();

    }
}
