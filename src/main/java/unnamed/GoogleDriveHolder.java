/*
 * Multi-choice callbacks for the Drive backup list. Each check change toggles the adapter's
 * selection and retitles the action bar with the list's checked count. Delete copies the checked
 * positions into activity.selectedItem before showing the confirmation, whose OK button is handled
 * by GoogleDriveDialogListener. The mode is finished immediately afterwards, which runs
 * onDestroyActionMode and clears the selection.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Google_drive_list;

/**
 * Long-press selection of Drive backups: the count is shown in the action bar and the delete
 * action asks before deleting the checked files.
 */
public class GoogleDriveHolder implements AbsListView.MultiChoiceModeListener {
    public final Google_drive_list activity;

    public GoogleDriveHolder(Google_drive_list activity) {
        this.activity = activity;
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        activity.listAdapter.toggleSelection(position);
        // The count comes from the list view, not the adapter, so it follows the list's own
        // checked state.
        mode.setTitle(activity.listView.getCheckedItemCount() + " " + activity.getString(R.string.selected));
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.menu_google_delete, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // False: the menu needs no changes after onCreateActionMode inflated it.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() == R.id.menu_delete) {
            // clone() copies the SparseBooleanArray, so the snapshot survives the list clearing
            // its choices when the mode finishes below.
            activity.selectedItem = activity.listView.getCheckedItemPositions().clone();
            new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.google_drive_delete_confirm))
                    .setPositiveButton(activity.getString(R.string.resourceID_OK), new GoogleDriveDialogListener(this))
                    .setNegativeButton(activity.getString(R.string.resourceID_Cancel), null)
                    .show();
            mode.finish();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Runs whenever the mode ends, by delete or by back, and resets both the adapter's
        // selection set and its checked marks.
        activity.listAdapter.selected.clear();
        activity.listAdapter.clearChecked();
    }
}
