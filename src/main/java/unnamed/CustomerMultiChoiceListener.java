/*
 * Contextual action mode for the customer list in Customer_Det_List_edit5 that keeps the list's
 * checked state and docAdapter's selection in step. Each check change retitles the mode with the
 * checked count and toggles that row in the adapter. The currency action shows only while exactly
 * one row is checked. Both actions copy the adapter's selection into listEdit.checkedItems, then
 * either show the row currency or open a delete confirmation. They then finish the mode, whose
 * teardown clears the adapter's checked positions and refreshes it.
 */
package unnamed;

import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class CustomerMultiChoiceListener implements AbsListView.MultiChoiceModeListener {

    public final Customer_Det_List_edit5 listEdit;

    public CustomerMultiChoiceListener(Customer_Det_List_edit5 listEdit) {
        this.listEdit = listEdit;
    }

    @Override
    public boolean onActionItemClicked(ActionMode am, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_curr:
                // Published before showRowCurrency runs, so the activity holds the selection
                // active when the action was picked.
                SparseBooleanArray selected = listEdit.docAdapter.getSelectedIds();
                listEdit.checkedItems = selected;
                // Any exception from showRowCurrency becomes a long "SQL Error." toast; the mode
                // still finishes below.
                try {
                    listEdit.showRowCurrency();
                } catch (Exception e) {
                    Toast.makeText(listEdit.getApplicationContext(), "SQL Error.",
                            Toast.LENGTH_LONG).show();
                }
                am.finish();
                return false;
            case R.id.menu_delete:
                // Stored before am.finish below, which runs onDestroyActionMode and clears the
                // adapter's checkedPositions while the dialog is still open.
                selected = listEdit.docAdapter.getSelectedIds();
                listEdit.checkedItems = selected;
                AlertDialog.Builder alert = new AlertDialog.Builder(listEdit);
                alert.setMessage(listEdit.getString(R.string.delete_msg));
                // Yes and No get separate listeners, each constructed with this callback.
                alert.setPositiveButton(listEdit.getString(R.string.confirm_yes),
                        new HostConfirmListener(this));

                alert.setNegativeButton(listEdit.getString(R.string.confirm_no), new DeleteCancelListener(this));
                alert.create().show();
                // The mode ends right after the dialog is shown, without waiting for the answer.
                am.finish();
                return false;

        }
        // Item ids other than the two actions are not handled.
        return false;
    }

    @Override
    public boolean onCreateActionMode(ActionMode am, Menu menu) {
        // Returning true lets the action mode start; false would cancel it.
        am.getMenuInflater().inflate(R.menu.contextual_action_bar_tr, menu);
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode am) {
        // Teardown undoes the selection state: white list background, empty checkedPositions, then
        // an adapter refresh.
        listEdit.itemsList.setBackgroundColor(Color.parseColor("#FFFFFF"));
        listEdit.docAdapter.checkedPositions.clear();
        listEdit.docAdapter.refresh();

    }

    @Override
    public void onItemCheckedStateChanged(ActionMode am, int position, long id,
                                          boolean checked) {
        // Read from the list, which already includes this change; every count gets the same title
        // form, so checking a third row gives "3 Selected".
        int selectCount = listEdit.itemsList.getCheckedItemCount();
        // invalidate makes the framework call onPrepareActionMode, which updates the currency
        // action's visibility for the new count.
        am.invalidate();
        switch (selectCount) {
            default:
                am.setTitle(selectCount + " Selected");
                break;
        }
        // Flips the adapter's state for this row regardless of checked, so it mirrors the list
        // only while both start in the same state.
        listEdit.docAdapter.toggleSelection(position);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode am, Menu menu) {
        // Visible for exactly one checked row, hidden for zero or for two or more.
        if (listEdit.itemsList.getCheckedItemCount() != 1) {
            menu.findItem(R.id.menu_curr).setVisible(false);
        } else {
            menu.findItem(R.id.menu_curr).setVisible(true);
        }
        return false;
    }
}
