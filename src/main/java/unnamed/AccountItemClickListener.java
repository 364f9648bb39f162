/*
 * Passes a suggestion pick from the account field back to its Report6_expenses activity, which
 * then rebuilds its list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Report6_expenses;

/** Picking an account from the suggestions filters the payments list by it. */
public class AccountItemClickListener implements AdapterView.OnItemClickListener {
    public final Report6_expenses activity;

    public AccountItemClickListener(Report6_expenses activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position and id are ignored, so what the list is filtered by comes from the activity's
        // own state, not from this call.
        activity.refreshList();
    }
}
