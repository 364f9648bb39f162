package unnamed;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bills;

/**
 * Multi-choice mode of the Bills list: edit opens the last checked bill, delete asks first.
 */
public class SelectionModeCallback implements AbsListView.MultiChoiceModeListener {
    public final Bills activity;

    public SelectionModeCallback(Bills activity) {
        this.activity = activity;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_delete:
                activity.checkedItems = activity.listView.getCheckedItemPositions().clone();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.delete_msg));
                builder.setPositiveButton(activity.getString(R.string.confirm_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.deleteSelected();
                    }
                });
                builder.setNegativeButton(activity.getString(R.string.confirm_no), new DialogOwnerClickListener(this));
                builder.create().show();
                mode.finish();
                return true;
            case R.id.menu_edit:
                activity.checkedItems = activity.listView.getCheckedItemPositions().clone();
                activity.editSelected();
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
        activity.adapter5.selectedPositions.clear();
        activity.adapter5.notifyDataSetChanged();
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        mode.setTitle(activity.listView.getCheckedItemCount() + " Selected");
        activity.adapter5.toggleSelection(position);
    }
}
