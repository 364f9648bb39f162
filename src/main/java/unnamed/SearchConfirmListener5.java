/*
 * Applies the account tree detail's date dialog: the fields become the filter range, the dialog
 * closes and the detail reloads in the background.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.Account_Tree_Det;

public class SearchConfirmListener5 implements View.OnClickListener {
    public final Account_Tree_Det activity;
    public final AlertDialog dialog;

    public SearchConfirmListener5(Account_Tree_Det activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // An empty date field leaves its side of the range open ("%").
        String from = activity.fromDateInput.getText().toString();
        String to = activity.toDateInput.getText().toString();
        // No separate filter flag is set here; an empty from field with a filled to field gives
        // "%" as the start bound.
        activity.fromFilter = from.length() > 0 ? from : "%";
        activity.toFilter = to.length() > 0 ? to : "%";
        dialog.dismiss();
        activity.reloadInBackground();
    }
}
