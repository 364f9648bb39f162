/*
 * Drives the list's multi-select contextual action bar. Each check change updates the adapter's
 * selection and the bar's count title, and Edit is shown only when exactly one row is checked.
 * Delete, edit and share first copy the adapter's checked items into activity.checkedItems, then
 * act and finish the mode. Finishing the mode whitens the list background, clears the adapter's
 * selectedItems and refreshes the list.
 */
package unnamed;

import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit;

public class ContextActionListener implements AbsListView.MultiChoiceModeListener {
    public final Customer_Det_List_edit activity;

    public ContextActionListener(Customer_Det_List_edit activity) {
        this.activity = activity;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

        switch (item.getItemId()) {

            case R.id.menu_delete:

                // Delete only captures the checked items and asks for confirmation. The removal
                // itself runs in DeleteClickListener2 when Yes is pressed, after mode.finish()
                // below has already cleared the adapter's selectedItems in onDestroyActionMode, so
                // it has to rely on the checkedItems saved here.
                activity.checkedItems = activity.adapter.getCheckedItems();

                AlertDialog.Builder dlgAlert1 = new AlertDialog.Builder(activity);
                dlgAlert1.setMessage(activity.getString(R.string.delete_msg));
                dlgAlert1.setPositiveButton(activity.getString(R.string.confirm_yes),
                        new DeleteClickListener2(this));
                dlgAlert1.setNegativeButton(activity.getString(R.string.confirm_no),
                        new CancelDeleteClickListener(this));
                dlgAlert1.create().show();

                mode.finish();
                return false;

            case R.id.menu_edit:

                activity.checkedItems = activity.adapter.getCheckedItems();
                activity.editSelected();

                mode.finish();
                return false;

            case R.id.menu_share:

                activity.checkedItems = activity.adapter.getCheckedItems();
                activity.shareSelected();

                mode.finish();
                return false;

            default:
                return false;
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.contextual_action_bar_2, menu);
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {

        Log.d("Back_=", "BACK#2");

        activity.listView.setBackgroundColor(Color.parseColor("#FFFFFF"));

        activity.adapter.selectedItems.clear();
        activity.adapter.refreshView();
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {

        int count = activity.listView.getCheckedItemCount();
        // Invalidating makes onPrepareActionMode run again, so Edit visibility follows the new
        // count. For example, checking a second row hides Edit and unchecking back to one shows it
        // again.
        mode.invalidate();

        mode.setTitle(count + " Selected");

        activity.adapter.updateSelection(position);

    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {

        // Edit is only offered when exactly one item is checked.
        if (activity.listView.getCheckedItemCount() != 1) {
            menu.findItem(R.id.menu_edit).setVisible(false);
        } else {
            menu.findItem(R.id.menu_edit).setVisible(true);
        }
        return false;
    }

}
