package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.old.UnitList_edit;

/**
 * Multi-selection on the units list: delete the checked units or edit the last one.
 */
public class UnitMultiChoiceListener implements AbsListView.MultiChoiceModeListener {
    public final UnitList_edit activity;

    public UnitMultiChoiceListener(UnitList_edit activity) {
        this.activity = activity;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        activity.checkedItems = activity.listView.getCheckedItemPositions().clone();
        if (item.getItemId() == R.id.menu_delete) {
            new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.delete_msg))
                    .setPositiveButton(activity.getString(R.string.confirm_yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.deleteCheckedUnits();
                        }
                    })
                    .setNegativeButton(activity.getString(R.string.confirm_no), new UnitListDialogClickListener(activity))
                    .show();
        } else if (item.getItemId() == R.id.menu_edit) {
            activity.editCheckedUnit();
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
