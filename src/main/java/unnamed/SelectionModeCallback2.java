package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Invs3;

/**
 * Multi-selection on the counts list: delete the checked counts or open the last one.
 */
public class SelectionModeCallback2 implements AbsListView.MultiChoiceModeListener {
    public final Invs3 activity;

    public SelectionModeCallback2(Invs3 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        activity.checkedItems = activity.adapter11.getCheckedStates().clone();
        if (item.getItemId() == R.id.menu_delete) {
            new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.delete_msg))
                    .setPositiveButton(activity.getString(R.string.confirm_yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.deleteSelected();
                        }
                    })
                    .setNegativeButton(activity.getString(R.string.confirm_no), new DeleteCancelListener3(activity))
                    .show();
        } else if (item.getItemId() == R.id.menu_edit) {
            activity.editLastSelected();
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
        activity.itemsList.setBackgroundColor(Color.WHITE);
        activity.adapter11.selectedPositions.clear();
        activity.adapter11.clearCheckedStates();
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        mode.setTitle(activity.itemsList.getCheckedItemCount() + " Selected");
        activity.adapter11.toggleSelection(position);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }
}
