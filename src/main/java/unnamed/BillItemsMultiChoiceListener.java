package unnamed;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;
import info.zalmenia.inventory.R;

import info.zalmenia.inventory.activity.Bill_inv;

/**
 * Multi-selection on the count lines: delete the checked lines (after a question) or edit the
 * last one.
 */
public class BillItemsMultiChoiceListener implements AbsListView.MultiChoiceModeListener {
    public final Bill_inv activity;

    public BillItemsMultiChoiceListener(Bill_inv activity) {
        this.activity = activity;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        activity.selectedBills = activity.adapter3.selectedItems.clone();
        if (item.getItemId() == R.id.menu_delete) {
            new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.delete_msg))
                    .setPositiveButton(activity.getString(R.string.confirm_yes), new SqlActionDialogListener2(this))
                    .setNegativeButton(activity.getString(R.string.confirm_no), new NoOpDialogListener5(this))
                    .show();
        } else if (item.getItemId() == R.id.menu_edit && activity.selectedBills.size() > 0) {
            BillItemClickListener.editLine(activity, activity.adapter3.getItem(activity.selectedBills.keyAt(activity.selectedBills.size() - 1)));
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
        activity.listIT.setBackgroundColor(Color.WHITE);
        activity.adapter3.selectedItems.clear();
        activity.adapter3.notifyDataSetChanged();
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        mode.setTitle(activity.listIT.getCheckedItemCount() + " Selected");
        activity.adapter3.toggleSelection(position);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }
}
