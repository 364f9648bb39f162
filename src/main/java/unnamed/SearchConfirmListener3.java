/*
 * Applies the account tree's date dialog: both fields become the filter range, date filtering is
 * turned on, the dialog closes and the account list refreshes.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.Account_Tree_Main;

public class SearchConfirmListener3 implements View.OnClickListener {
    public final Account_Tree_Main activity;
    public final AlertDialog dialog;

    public SearchConfirmListener3(Account_Tree_Main activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // An empty date field leaves its side of the range open ("%").
        String from = activity.fromDateText.getText().toString();
        String to = activity.toDateText.getText().toString();
        activity.fromFilter = from.length() > 0 ? from : "%";
        activity.toFilter = to.length() > 0 ? to : "%";
        // Set after both bounds, so refreshAccounts, which is called last, gets a complete filter.
        // For example, an empty from field and a filled to field give "%" as the start.
        activity.dateFilter = 1;
        dialog.dismiss();
        activity.refreshAccounts();
    }
}
