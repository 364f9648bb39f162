/*
 * Runs the confirmed delete of Account_Tree_Det's action mode: the activity deletes its selection,
 * then the mode is finished.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.ActionMode;

import info.zalmenia.inventory.activity.Account_Tree_Det;

public class ActionModeDeleteListener implements DialogInterface.OnClickListener {
    public final Account_Tree_Det activity;
    public final ActionMode mode;

    public ActionModeDeleteListener(Account_Tree_Det activity, ActionMode mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteSelected();
        // The mode ends only after deleteSelected has returned, so the contextual bar goes away
        // once the delete has run.
        mode.finish();
    }
}
