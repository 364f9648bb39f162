/*
 * Click handler that opens the activity's managed dialog with id 0.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Account_Tree_Det;

public class ShowDialogClickListener5 implements android.view.View.OnClickListener {

    public final Account_Tree_Det activity;

    public ShowDialogClickListener5(Account_Tree_Det activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Activity.showDialog builds the dialog through the activity's onCreateDialog on first
        // use.
        activity.showDialog(0);
    }
}
