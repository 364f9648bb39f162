/*
 * Drives the contextual action bar for the multi-select item list of Bill_adj. Each check change
 * puts the list's checked count in the bar's title and toggles that row in docRowAdapter. The
 * delete action copies the adapter's checked items into activity.checkedItems and opens a
 * confirmation dialog whose two buttons receive this callback. Ending the mode turns the list
 * background back to white and clears the adapter's selection.
 */
package unnamed;

import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.AbsListView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bill_adj;

public class BillAdjActionModeCallback implements AbsListView.MultiChoiceModeListener {

    public final Bill_adj activity;
    public BillAdjActionModeCallback(final Bill_adj activity){
        this.activity = activity;
    }


    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        final int checkedCount = activity.itemsList.getCheckedItemCount();
        mode.invalidate();
        // Calls onPrepareActionMode
        mode.setTitle(checkedCount + " Selected");
        // The list's checked count and the adapter's selection are tracked separately, so each
        // check change has to reach both.
        activity.docRowAdapter.toggleSelection(position);


    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Inflate a menu resource providing context menu items
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.contextual_action_bar_4, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false reports that the menu was not changed by this call.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_delete:
                // This is read before mode.finish() below, because finishing the mode runs
                // onDestroyActionMode, which clears the adapter's selection.
                activity.checkedItems = activity.docRowAdapter.getCheckedItems();

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                builder.setMessage(activity.getString(R.string.delete_msg));
                builder.setPositiveButton(activity.getString(R.string.confirm_yes), new BillAdjDeleteConfirmListener(this));

                builder.setNegativeButton(activity.getString(R.string.confirm_no), new BillAdjDeleteCancelListener(this));
                AlertDialog alert = builder.create();

                alert.show();

                // The action mode closes at once while the dialog stays open, so what happens next
                // depends on the dialog's buttons.
                mode.finish();
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        Log.d("Back_=", "BACK#2");
            activity.itemsList.setBackgroundColor(Color.parseColor("#FFFFFF"));
activity.docRowAdapter.selection.clear();
        activity.docRowAdapter.notifySelectionChanged();
    }

}
