/*
 * Connects Account_Tree_Main to StatusConfirmListener. It passes the activity's repository as the
 * data store, the row's name view and status icon, and a callback that calls refreshAccounts.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Account_Tree_Main;

/** Yes on the enable/disable prompt: flips the row's flag the same way Account_Tree_Det does. */
public class StatusConfirmListener6 extends StatusConfirmListener {

    public StatusConfirmListener6(final Account_Tree_Main activity, TextView nameView, ImageView statusIcon) {
        super(activity, activity.repository, new Runnable() {
            public void run() { activity.refreshAccounts(); }
        }, nameView, statusIcon);
    }
}
