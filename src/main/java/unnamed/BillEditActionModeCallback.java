/*
 * Drives the multi-choice contextual action bar on the Bill_edit item list. Each check change
 * updates the adapter's selection and the bar's title count. The delete item captures the checked
 * items into activity.selectedItems, then asks for confirmation; the yes button goes to
 * DeleteConfirmListener10, which receives this callback. The info item captures the same selection
 * and shows its history. Ending the mode resets the list background and clears the adapter's
 * selection.
 */
package unnamed;

import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bill_edit;

public class BillEditActionModeCallback implements AbsListView.MultiChoiceModeListener {
    public final Bill_edit activity;

    public BillEditActionModeCallback(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_delete:
                // The checked items are copied into the activity before mode.finish() runs below,
                // because finishing triggers onDestroyActionMode, which clears the adapter's
                // selection.
                activity.selectedItems = activity.itemsAdapter.getCheckedItems();
                AlertDialog.Builder deleteDialog = new AlertDialog.Builder(activity);
                deleteDialog.setMessage(activity.getString(R.string.delete_msg));
                // The confirm listener gets this callback rather than the activity, so it reaches
                // the activity and the saved selection through the activity field.
                deleteDialog.setPositiveButton(activity.getString(R.string.confirm_yes),new DeleteConfirmListener10(this));
                deleteDialog.setNegativeButton(activity.getString(R.string.confirm_no), new EmptyDialogClickListener(this));
                AlertDialog alertDelete = deleteDialog.create();
                alertDelete.show();
                // Close CAB
                mode.finish();
                return false;
            case R.id.menu_info:
                // The selection is saved here for the same reason as in the delete case, since
                // showSelectedItemHistory runs before the bar is closed.
                activity.selectedItems = activity.itemsAdapter.getCheckedItems();
                try {
                    activity.showSelectedItemHistory();
                }
                catch (Exception e)
                {
                    Toast.makeText(activity.getApplicationContext(), "SQL Error.", Toast.LENGTH_LONG);
                }
                // Close CAB
                mode.finish();
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.contextual_action_bar_5, menu);
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Runs whenever the bar closes, whether through the back button, after a menu action, or
        // by any other path.
        Log.d("Back_=", "BACK#2");
        // Reset the list background colour
        activity.itemsList.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // Clear the adapter's selection
        activity.itemsAdapter.selection.clear();
        activity.itemsAdapter.notifySelectionChanged();
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu was not changed, so invalidate() calls
        // below do not rebuild it.
        return false;
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        // The framework calls this after the check state has changed, so the count already
        // includes this item; checking a third item shows "3 Selected".
        int selectedCounted = activity.itemsList.getCheckedItemCount();
        mode.invalidate();
        mode.setTitle(selectedCounted + " Selected");

        // The adapter's own selection is toggled by position alongside the list's checked state,
        // which keeps the two in step as long as both start empty.
        activity.itemsAdapter.toggleSelection(position);
    }
}
