package unnamed;

import android.support.v7.app.AlertDialog;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bills2;

public class AlertOwner implements AbsListView.MultiChoiceModeListener {
    public final Bills2 activity;

    public AlertOwner(Bills2 activity) {
        this.activity = activity;
    }

    /** Long-press selection of Bills2: delete asks first; edit opens the last checked bill. */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_delete:
                activity.checkedItems = activity.listView.getCheckedItemPositions().clone();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.delete_msg));
                builder.setPositiveButton(activity.getString(R.string.confirm_yes), new SqlExecuteDialogListener(this));
                builder.setNegativeButton(activity.getString(R.string.confirm_no), new EmptyOwnerDialogListener(this));
                builder.create().show();
                mode.finish();
                return true;
            case R.id.menu_edit:
                SparseBooleanArray checked = activity.listView.getCheckedItemPositions();
                for (int i = checked.size() - 1; i >= 0; i--) {
                    if (checked.valueAt(i)) {
                        ReportRow3 row = activity.billsAdapter.getItem(checked.keyAt(i));
                        activity.openBillEdit(row.getBillId(), row.getColumn8());
                        break;
                    }
                }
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
        if (activity.billsAdapter != null) {
            activity.billsAdapter.selectedPositions.clear();
            activity.billsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        mode.setTitle(activity.listView.getCheckedItemCount() + " Selected");
        if (activity.billsAdapter != null) {
            activity.billsAdapter.toggleSelection(position);
        }
    }
}
