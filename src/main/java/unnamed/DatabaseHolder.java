/*
 * Adapts Bills2_Report to the CheckedRowsActionMode base by pointing each hook at the report's
 * list view, saved checked positions, row adapter and delete and edit methods. keepChecked must
 * run before editChecked, because editChecked reads the snapshot in report.checkedItems rather
 * than the live list.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ListView;

import info.zalmenia.inventory.activity.Bills2_Report;

/**
 * Multi-choice mode of Bills2_Report: delete takes the checked rows off the report after a Yes,
 * edit opens the last checked bill.
 */
public class DatabaseHolder extends CheckedRowsActionMode {
    public final Bills2_Report report;

    public DatabaseHolder(Bills2_Report report) {
        super(report);
        this.report = report;
    }

    @Override
    public ListView list() {
        return report.listView;
    }

    @Override
    public void keepChecked() {
        // Cloned so that later check changes in the list view leave the saved snapshot unchanged.
        report.checkedItems = report.listView.getCheckedItemPositions().clone();
    }

    @Override
    public void deleteChecked() {
        report.deleteSelected();
    }

    @Override
    public DialogInterface.OnClickListener noButton() {
        return new StatusCancelListener7(report);
    }

    @Override
    public void editChecked() {
        // Keys of a SparseBooleanArray stay sorted, so the last entry is the highest checked
        // position; a false value there means that row was unchecked and nothing opens. For
        // example, keys {2, 5} with 5 false open no bill.
        int last = report.checkedItems.size() - 1;
        if (last >= 0 && report.checkedItems.valueAt(last)) {
            CustomerRecord record = report.rowAdapter.getItem(report.checkedItems.keyAt(last));
            report.openEditor(record.getId(), record.getF8());
        }
    }

    @Override
    public void clearSelection() {
        // Skipped while no adapter has been set.
        if (report.rowAdapter != null) {
            report.rowAdapter.selectedPositions.clear();
            report.rowAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void toggle(int position) {
        if (report.rowAdapter != null) {
            report.rowAdapter.toggleSelection(position);
        }
    }
}
