package unnamed;

import android.app.AlertDialog;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Moves2;

/**
 * Multi-choice mode of the Moves2 list: delete asks first, edit opens the last checked row.
 */
public class ConfirmHost implements AbsListView.MultiChoiceModeListener {
    public final Moves2 activity;

    public ConfirmHost(Moves2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_delete:
                activity.checkedItems = activity.listView.getCheckedItemPositions().clone();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.delete_msg));
                builder.setPositiveButton(activity.getString(R.string.confirm_yes), new ConfirmListener(this));
                builder.setNegativeButton(activity.getString(R.string.confirm_no), new ConfirmHostDialogClickListener(this));
                builder.create().show();
                mode.finish();
                return true;
            case R.id.menu_edit:
                activity.checkedItems = activity.listView.getCheckedItemPositions().clone();
                activity.editCheckedItem();
                mode.finish();
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.contextual_action_bar, menu);
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        if (activity.adapter12 != null) {
            activity.adapter12.selectedPositions.clear();
            activity.adapter12.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        mode.setTitle(activity.listView.getCheckedItemCount() + " Selected");
        if (activity.adapter12 != null) {
            activity.adapter12.toggleSelection(position);
        }
    }
}
