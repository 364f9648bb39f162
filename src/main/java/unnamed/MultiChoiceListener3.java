/*
 * Runs the contextual action mode for Account_Tree_Det's account list. Every check change and
 * every menu click stores the list's checked positions in activity.checkedItems. Edit calls
 * editSelected and ends the mode, while delete asks first and hands the mode to
 * ActionModeDeleteListener.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Account_Tree_Det;

/** Long-press selection of accounts: edit the last checked one, or delete the checked ones. */
public class MultiChoiceListener3 implements AbsListView.MultiChoiceModeListener {
    public final Account_Tree_Det activity;

    public MultiChoiceListener3(Account_Tree_Det activity) {
        this.activity = activity;
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        // getCheckedItemPositions returns the list's own array here, not a copy, so checkedItems
        // keeps following later check changes.
        activity.checkedItems = activity.listView.getCheckedItemPositions();
        // The title is the bare count; for example, two checked accounts show "2".
        mode.setTitle(activity.listView.getCheckedItemCount() + "");
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.contextual_action_bar, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
        activity.checkedItems = activity.listView.getCheckedItemPositions();
        if (item.getItemId() == R.id.menu_edit) {
            // editSelected runs before mode.finish, while the rows are still checked.
            activity.editSelected();
            mode.finish();
            return true;
        } else if (item.getItemId() == R.id.menu_delete) {
            // The mode stays open while the question shows. Yes passes the mode on so it can be
            // finished there, and No, a null listener, only closes the dialog with the rows still
            // checked.
            new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.delete_msg) + "?")
                    .setPositiveButton(activity.getString(R.string.confirm_yes), new ActionModeDeleteListener(activity, mode))
                    .setNegativeButton(activity.getString(R.string.confirm_no), null)
                    .show();
            return true;
        }
        // Any other item is reported as unhandled.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
