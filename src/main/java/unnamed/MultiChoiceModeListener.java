/*
 * Runs the contextual action mode for the item rows of Customer_Det_List_edit4. Check changes
 * point activity.checkedItems at the list's positions and set the title to the count. A menu click
 * replaces that with a clone, runs edit or delete on the activity, then ends the mode.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

/** Long-press selection of the document rows: change the rate of the first one, or delete them. */
public class MultiChoiceModeListener implements AbsListView.MultiChoiceModeListener {
    public final Customer_Det_List_edit4 activity;

    public MultiChoiceModeListener(Customer_Det_List_edit4 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        // This stores the list's own array, so later check changes show through until a click
        // replaces it with a clone.
        activity.checkedItems = activity.itemsList.getCheckedItemPositions();
        mode.setTitle(activity.itemsList.getCheckedItemCount() + "");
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
        // The clone is taken before mode.finish clears the list's checks, so the activity keeps
        // the selection for any dialog that outlives the mode.
        activity.checkedItems = activity.itemsList.getCheckedItemPositions().clone();
        if (item.getItemId() == R.id.menu_edit) {
            // Both actions are called before finish, so they can read the live checks as well as
            // the clone.
            activity.pickCurrencyFromList();
            mode.finish();
            return true;
        } else if (item.getItemId() == R.id.menu_delete) {
            activity.confirmDeleteItems();
            mode.finish();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
