/*
 * Drives the contextual action bar for multi-selection in a customer transaction list. Checking a
 * row updates the bar's title with the count and toggles that row in the adapter. The edit action
 * is shown only when exactly one row is checked. Each action first copies the adapter's checked
 * positions into the activity's checkedItems, then deletes after a yes/no dialog, edits or shares.
 * Closing the bar resets the list background to white and clears the adapter's selection.
 */
package unnamed;

import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.AbsListView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit3;

public class CustomerListActionModeListener implements AbsListView.MultiChoiceModeListener {
    public final Customer_Det_List_edit3 listEdit;

    public CustomerListActionModeListener(Customer_Det_List_edit3 listEdit) {
        this.listEdit = listEdit;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_delete:
                // The positions must be saved now. mode.finish() below runs onDestroyActionMode,
                // which clears the adapter's selection before the user answers the dialog.
                listEdit.checkedItems = listEdit.listAdapter.getCheckedPositions();

                // Ask for confirmation before deleting
                AlertDialog.Builder builder = new AlertDialog.Builder(listEdit);
                builder.setMessage(listEdit.getString(R.string.delete_msg));
                builder.setPositiveButton(listEdit.getString(R.string.confirm_yes),
                                          new DeleteConfirmListener(this));

                builder.setNegativeButton(listEdit.getString(R.string.confirm_no),
                                          new DeleteCancelListener(this));
                builder.create().show();


                break;
            case R.id.menu_edit:
                listEdit.checkedItems = listEdit.listAdapter.getCheckedPositions();
                listEdit.editSelectedTransaction();
                break;
            case R.id.menu_share:
                listEdit.checkedItems = listEdit.listAdapter.getCheckedPositions();
                listEdit.shareSelectedTransactions();
                break;
            default:
                // Unknown menu items return false without finishing the mode, so the bar stays
                // open.
                return false;
        }
        // Close CAB
        mode.finish();
        return false;
    }


    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.contextual_action_bar_2, menu);
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        Log.d("Back_=", "BACK#2");
        // Resetting the colour and both adapter selection stores means the next action mode starts
        // with nothing checked.
        listEdit.transactionList.setBackgroundColor(Color.parseColor("#FFFFFF"));
        listEdit.listAdapter.selectedItems.clear();
        listEdit.listAdapter.clearAll();
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode,
                                          int position,
                                          long id,
                                          boolean checked) {
        final int checkedCount = listEdit.transactionList.getCheckedItemCount();
        // invalidate() makes the framework call onPrepareActionMode again, which re-evaluates the
        // edit item. For example, going from 1 to 2 checked rows hides edit.
        mode.invalidate();
        mode.setTitle(checkedCount + " Selected");
        // The adapter keeps its own selection, toggled here in step with the list's checked state.
        // The share and delete actions read their positions from it.
        listEdit.listAdapter.toggleItem(position);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Edit works on a single transaction, so it is hidden for 0 checked rows or for 2 or more.
        if (listEdit.transactionList.getCheckedItemCount() != 1) {
            MenuItem editMenuItem = menu.findItem(R.id.menu_edit);
            editMenuItem.setVisible(false);
        } else {
            MenuItem editMenuItem = menu.findItem(R.id.menu_edit);
            editMenuItem.setVisible(true);
        }
        return false;
    }

}
