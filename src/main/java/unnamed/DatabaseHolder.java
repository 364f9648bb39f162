package unnamed;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bills2_Report;

/**
 * Multi-choice mode of Bills2_Report: delete takes the checked rows off the report after a Yes,
 * edit opens the last checked bill.
 */
public class DatabaseHolder implements AbsListView.MultiChoiceModeListener {
    public final Bills2_Report report;

    public DatabaseHolder(Bills2_Report report) {
        this.report = report;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_delete:
                report.checkedItems = report.listView.getCheckedItemPositions().clone();
                AlertDialog.Builder builder = new AlertDialog.Builder(report);
                builder.setMessage(report.getString(R.string.delete_msg));
                builder.setPositiveButton(report.getString(R.string.confirm_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        report.deleteSelected();
                    }
                });
                builder.setNegativeButton(report.getString(R.string.confirm_no), new StatusCancelListener7(report));
                builder.create().show();
                mode.finish();
                return true;
            case R.id.menu_edit:
                report.checkedItems = report.listView.getCheckedItemPositions().clone();
                int last = report.checkedItems.size() - 1;
                if (last >= 0 && report.checkedItems.valueAt(last)) {
                    CustomerRecord record = report.rowAdapter.getItem(report.checkedItems.keyAt(last));
                    report.openEditor(record.getId(), record.getF8());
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
        if (report.rowAdapter != null) {
            report.rowAdapter.selectedPositions.clear();
            report.rowAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        mode.setTitle(report.listView.getCheckedItemCount() + " Selected");
        if (report.rowAdapter != null) {
            report.rowAdapter.toggleSelection(position);
        }
    }
}
