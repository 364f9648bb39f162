/*
 * Runs the contextual action mode of a multi-choice ListView for two hosts. Exactly one of
 * activity and fragment is non-null, depending on which constructor ran, and every method branches
 * on that. Each menu click first clones the checked positions into the host's checkedItems,
 * because ending the mode clears the list's live checks. Delete then goes through a confirm dialog
 * whose Yes button calls the host's delete method.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.ListView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Cat_Det_List_edit;

/**
 * Long-press selection in the category manager and in the account lists: delete asks, then
 * deletes the checked rows; edit (account lists) opens the last checked account.
 */
public class MultiChoiceListener implements AbsListView.MultiChoiceModeListener {
    public final Cat_Det_List_edit activity;
    public final CustomerLedgerFragment fragment;

    public MultiChoiceListener(Cat_Det_List_edit activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public MultiChoiceListener(CustomerLedgerFragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /**
     * Returns the host's list: activity.listView when the activity is set, otherwise
     * fragment.itemList.
     */
    public ListView list() {
        return activity != null ? activity.listView : fragment.itemList;
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        // The title is the count, a space and the localized "selected" text; for example, three
        // checked rows show "3 " followed by that text.
        mode.setTitle(list().getCheckedItemCount() + " " + list().getContext().getString(R.string.selected));
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // The activity host gets its delete menu resource, and the fragment host gets the
        // contextual menu whose edit item is handled below.
        mode.getMenuInflater().inflate(activity != null ? R.menu.menu_google_delete : R.menu.contextual_action_bar, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
        if (activity != null) {
            // The clone is taken before any mode.finish below; finishing clears the list's checks,
            // and the delete runs later from the dialog.
            activity.checkedItems = list().getCheckedItemPositions().clone();
        } else {
            fragment.checkedItems = list().getCheckedItemPositions().clone();
            if (item.getItemId() == R.id.menu_edit) {
                // The mode ends first, and editSelectedCustomer then works from the cloned
                // checkedItems, not from the cleared list.
                mode.finish();
                fragment.editSelectedCustomer();
                return true;
            }
        }
        // Any other item is reported as unhandled and the mode stays open.
        if (item.getItemId() != R.id.menu_delete) return false;
        android.content.Context context = list().getContext();
        // The question includes the checked count, read before the mode finishes. No goes to
        // ConfirmDialogListener3 with this listener.
        new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.delete_msg) + list().getCheckedItemCount() + "?")
                .setPositiveButton(context.getString(R.string.confirm_yes), new DeleteCheckedListener())
                .setNegativeButton(context.getString(R.string.confirm_no), new ConfirmDialogListener3(this))
                .show();
        // The mode closes while the dialog is still showing, so Yes acts on the cloned positions
        // only.
        mode.finish();
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }

    /**
     * An inner class, so Yes can reach the outer listener's fields and call the delete of
     * whichever host is set.
     */
    public class DeleteCheckedListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (activity != null) {
                activity.deleteSelected();
            } else {
                fragment.deleteSelectedCustomers();
            }
        }
    }
}
