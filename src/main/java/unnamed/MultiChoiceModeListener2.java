/*
 * Runs the contextual action mode for the Expenses list. The title tracks how many rows are
 * checked, and delete or edit run on a clone of the checked positions before the mode closes.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Expenses;

/** Long-press selection on the expenses list: counts the checked rows and edits or deletes them. */
public class MultiChoiceModeListener2 implements AbsListView.MultiChoiceModeListener {
    public final Expenses activity;

    public MultiChoiceModeListener2(Expenses activity) {
        this.activity = activity;
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        mode.setTitle(activity.listView.getCheckedItemCount() + " " + activity.getString(R.string.selected));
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
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Only delete and edit are handled. Any other item returns false before checkedItems is
        // touched, and the mode stays open.
        if (item.getItemId() != R.id.menu_delete && item.getItemId() != R.id.menu_edit) return false;
        activity.checkedItems = activity.listView.getCheckedItemPositions().clone();
        // An empty array, as when no row was ever checked, skips both actions but the mode still
        // ends below.
        if (activity.checkedItems.size() > 0) {
            if (item.getItemId() == R.id.menu_delete) activity.deleteSelected();
            else activity.editSelected();
        }
        // The mode ends for both handled items, whether or not an action ran.
        mode.finish();
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
