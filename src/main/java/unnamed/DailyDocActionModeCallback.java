/*
 * Drives the multi-select contextual action bar of the daily document report: checking rows
 * updates the title count and the adapter's selection, the menu offers delete and edit, and
 * leaving the mode clears both selection stores and resets the list background. Delete and edit
 * first copy the adapter's checked states into the report's checkedItems.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.AbsListView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Daily_Doc_Report;

public class DailyDocActionModeCallback implements AbsListView.MultiChoiceModeListener {

    public final Daily_Doc_Report report;

    public DailyDocActionModeCallback(Daily_Doc_Report report) {
        this.report = report;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

        switch (item.getItemId()) {

            case R.id.menu_delete:

                SparseBooleanArray w = report.reportAdapter.getCheckedStates();
                // The snapshot is stored before the dialog opens because mode.finish() below
                // triggers onDestroyActionMode, which clears the adapter's checked states.
                report.checkedItems = w;

                AlertDialog.Builder builder = new AlertDialog.Builder(report);
                builder.setMessage(report.getString(R.string.delete_msg));

                builder.setPositiveButton(report.getString(R.string.confirm_yes),
                        new DeleteConfirmListener(this));
                builder.setNegativeButton(report.getString(R.string.confirm_no),
                        new DeleteCancelListener(this));

                AlertDialog alert = builder.create();
                alert.show();

                // The action mode closes at once; the confirmation dialog stays open on its own.
                mode.finish();

                return false;

            case R.id.menu_edit:

                SparseBooleanArray s = report.reportAdapter.getCheckedStates();
                report.checkedItems = s;
                // Edit uses the same snapshot; the menu shows it only when exactly one row is
                // checked.
                report.handleLastSelected();

                mode.finish();

                return false;

            default:

                return false;
        }

    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Inflate a menu resource providing context menu items
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.contextual_action_bar, menu);

        return true;

    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {

        report.listView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        report.reportAdapter.selectedPositions.clear();
        report.reportAdapter.clearCheckedStates();

    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position,
                                          long id, boolean checked) {

        // The count comes from the ListView, e.g. three checked rows give "3 Selected";
        // invalidate() reruns onPrepareActionMode so edit visibility follows the count.
        int j = report.listView.getCheckedItemCount();

        mode.invalidate();
        mode.setTitle(j + " Selected");

        report.reportAdapter.toggleSelection(position);

    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {

        // Any count other than one hides edit; exactly one shows both items, and delete is never
        // hidden here.
        if (report.listView.getCheckedItemCount() != 1)
            menu.findItem(R.id.menu_edit).setVisible(false);
        else {
            menu.findItem(R.id.menu_delete).setVisible(true);
            menu.findItem(R.id.menu_edit).setVisible(true);
        }
        return false;

    }
}
