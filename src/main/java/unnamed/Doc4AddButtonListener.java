/*
 * Passes the activity and the dialog to CustomerDetList4ConfirmListener, which supplies all of
 * this button's behaviour.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

/** First add button of the row dialog: the amount is stored with direction -1; the dialog stays. */
public class Doc4AddButtonListener extends CustomerDetList4ConfirmListener {

    public Doc4AddButtonListener(Customer_Det_List_edit4 activity, AlertDialog dialog) {
        super(activity, dialog);
    }
}
