package unnamed;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.old.BranchList_edit;

/**
 * Multi-selection on BranchList_edit: delete (after a confirmation) or edit the last checked row.
 */
public class ConfirmDialogHost implements AbsListView.MultiChoiceModeListener {
    public final BranchList_edit activity;

    public ConfirmDialogHost(BranchList_edit activity) {
        this.activity = activity;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        activity.checkedItems = activity.listView.getCheckedItemPositions().clone();
        if (item.getItemId() == R.id.menu_delete) {
            new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.delete_msg))
                    .setPositiveButton(activity.getString(R.string.confirm_yes), new CommitClickListener(this))
                    .setNegativeButton(activity.getString(R.string.confirm_no), new NoOpDialogClickListener(this))
                    .show();
        } else if (item.getItemId() == R.id.menu_edit) {
            activity.editSelected();
        }
        mode.finish();
        return true;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.contextual_action_bar, menu);
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        activity.listView.setBackgroundColor(Color.WHITE);
        activity.adapter.selected.clear();
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        mode.setTitle(activity.listView.getCheckedItemCount() + " Selected");
        activity.adapter.toggleSelection(position);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }
}
