/*
 * Click handler that refreshes the suggestions of one AutoCompleteTextView. Each click calls
 * prepare on the activity's accountDb, then fillAutoComplete with the activity's parentAdapter and
 * the view given at construction.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Account_Tree_Det;

public class AccountTreeClickListener implements View.OnClickListener {

    public final Account_Tree_Det activity;
    public final AutoCompleteTextView autoCompleteView;

    public AccountTreeClickListener(Account_Tree_Det activity, AutoCompleteTextView autoCompleteView) {
        this.activity = activity;
        this.autoCompleteView = autoCompleteView;
    }

    @Override
    public void onClick(View v) {
        activity.accountDb.prepare(activity);
        // Fills the view stored at construction, not the clicked view v, so the clicked control
        // and the filled field can differ.
        activity.accountDb.fillAutoComplete(activity, activity.parentAdapter, autoCompleteView);
    }
}
