/*
 * Runs the contextual action bar for multi-select on Offer_edit's list: it inflates its menu,
 * keeps the adapter's selection in step with checked rows, and clears the selection when the mode
 * ends. Both actions first copy the adapter's selected ids into the activity, because finishing
 * the mode triggers onDestroyActionMode, which empties the adapter's selectedPositions.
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
import info.zalmenia.inventory.activity.Offer_edit;

public class OfferEditActionCallback implements AbsListView.MultiChoiceModeListener {
    public final Offer_edit activity;

    public OfferEditActionCallback(Offer_edit activity) {
        this.activity = activity;
    }


    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {

            case R.id.menu_delete:
                activity.selectedIds = activity.adapter.getSelectedIds();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.delete_msg));
                builder.setPositiveButton(activity.getString(R.string.confirm_yes),
                        new DeleteConfirmListener(this));
                builder.setNegativeButton(activity.getString(R.string.confirm_no),
                        new DeleteCancelListener(this));
                builder.create().show();
                // The mode ends at once; the dialog's buttons later act on the ids saved above.
                mode.finish();
                break;


            case R.id.menu_info:
                activity.selectedIds = activity.adapter.getSelectedIds();
                try {
                    activity.showInfo();
                } catch (Exception e) {
                    // A Toast duration of 1 is LENGTH_LONG, and the mode still finishes after this
                    // error.
                    Toast.makeText(activity.getApplicationContext(), "SQL Error.", 1).show();
                }

                mode.finish();
                break;

        }
        // Returns false for every item, including the two handled here.
        return false;
    }


    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.contextual_action_bar_5, menu);

        return true;
    }


    @Override
    public void onDestroyActionMode(ActionMode mode) {

        Log.d("Back_=", "BACK#2");
        // Restores the white list background and drops every selected position before the adapter
        // redraws.
        activity.listView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        activity.adapter.selectedPositions.clear();
        activity.adapter.refreshSelection();

    }


    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position,
                                          long id, boolean checked) {
        int checkedCount = activity.listView.getCheckedItemCount();
        mode.invalidate();
        // The title shows the list's own checked count, for example "2 Selected". The adapter
        // toggles the same position, so its highlight follows the check.
        mode.setTitle(checkedCount + " Selected");
        activity.adapter.toggleSelection(position);
    }


    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false means the menu needs no update here.
        return false;
    }
}
